/*
 * Binds the fragment_list_audio layout, a ConstraintLayout holding a TabLayout, a ViewPager2 and a
 * plain View, to typed fields. inflate builds the tree and hands it to bind. bind finds the three
 * children by ID and constructs the binding only if all are present; otherwise it throws, naming
 * the first missing ID.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norderel.addmusictovideo.R;

public final class FragmentListAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabSelector;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewFocus;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentListAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabSelector, @NonNull View viewFocus, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabSelector = tabSelector;
    this.viewFocus = viewFocus;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here. Attaching happens through addView
    // so that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_list_audio, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListAudioBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Lookup order is tab_selector, view_focus, view_pager. If the last two are both absent, the
    // message names view_focus, because the block is left at the first failure.
    missingId: {
      id = R.id.tab_selector;
      TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and runs only once all three
      // children were found.
      return new FragmentListAudioBinding((ConstraintLayout) rootView, tabSelector, viewFocus,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
