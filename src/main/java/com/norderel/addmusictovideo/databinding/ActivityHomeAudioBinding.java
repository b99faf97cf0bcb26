/*
 * Binds the activity_home_audio layout. It exposes back, driver and search frames, an inner
 * ConstraintLayout, a bottom player frame, a Material TabLayout, a header text and a ViewPager2.
 * inflate produces the tree and passes it to bind. bind finds the eight children in a set order
 * and throws naming the first one missing. A returned binding therefore holds all eight views plus
 * the root, and does nothing beyond storing them.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norderel.addmusictovideo.R;

public final class ActivityHomeAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnDriver;

  @NonNull
  public final FrameLayout btnSearch;

  /**
   * A child found by the id constraintLayout, held separately from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout layoutBottomPlayer;

  /**
   * tabLayout and viewPager are only stored here; this class does not connect the tabs to the
   * pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, reachable only through bind once every lookup has returned a view.
   */
  private ActivityHomeAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnDriver,
      @NonNull FrameLayout btnSearch, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout layoutBottomPlayer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvHeader, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDriver = btnDriver;
    this.btnSearch = btnSearch;
    this.constraintLayout = constraintLayout;
    this.layoutBottomPlayer = layoutBottomPlayer;
    this.tabLayout = tabLayout;
    this.tvHeader = tvHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout params. Adding happens separately
    // below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeAudioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // Eight lookups in field order, with the first failure ending the block. If btn_driver and
    // view_pager are both missing, id is left at btn_driver and only it is reported.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_driver;
      FrameLayout btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.btn_search;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_player;
      FrameLayout layoutBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlayer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when every child was found; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityHomeAudioBinding((ConstraintLayout) rootView, btnBack, btnDriver,
          btnSearch, constraintLayout, layoutBottomPlayer, tabLayout, tvHeader, viewPager);
    }
    // The message carries the full resource name of the first missing id rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
