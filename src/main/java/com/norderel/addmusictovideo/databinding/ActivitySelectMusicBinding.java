/*
 * Binds the select-music screen's layout to typed fields, so callers reach its buttons, fragment
 * containers, player area and header without their own id lookups. Either inflate overload builds
 * the view tree from the layout resource and passes it to bind. bind finds each required child by
 * id and returns a binding holding all of them, or throws at the first one that is absent. The
 * included loading layout is exposed as its own nested binding. Every field is final and set once
 * in the private constructor, so a binding always reflects the tree it was built from.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivitySelectMusicBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnDriver;

  @NonNull
  public final LinearLayout btnJoinVip;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainerSelect;

  @NonNull
  public final FrameLayout layoutBottomPlayer;

  /**
   * A nested binding for the included loading layout rather than a plain view, so its children are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final FrameLayout layoutSelectMulti;

  @NonNull
  public final TextView tvHeader;

  private ActivitySelectMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnDriver,
      @NonNull LinearLayout btnJoinVip, @NonNull ImageView btnNext, @NonNull FrameLayout btnSearch,
      @NonNull ConstraintLayout constraintLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull FragmentContainerView fragmentContainerSelect,
      @NonNull FrameLayout layoutBottomPlayer, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull FrameLayout layoutSelectMulti, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDriver = btnDriver;
    this.btnJoinVip = btnJoinVip;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerSelect = fragmentContainerSelect;
    this.layoutBottomPlayer = layoutBottomPlayer;
    this.layoutLoading = layoutLoading;
    this.layoutSelectMulti = layoutSelectMulti;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root comes back detached and without layout params
   * from any container; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than the
    // parent; parent, when given, only supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_select_music, parent, false);
    // A true attachToParent needs a non-null parent: with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve child views in field order and stops at the first absent one. rootView is
   * cast to ConstraintLayout only after all are found, so a wrong root type surfaces as a
   * ClassCastException and never before a missing-view error.
   */
  @NonNull
  public static ActivitySelectMusicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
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

      id = R.id.btn_join_vip;
      LinearLayout btnJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinVip == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerSelect;
      FragmentContainerView fragmentContainerSelect = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSelect == null) {
        break missingId;
      }

      id = R.id.layout_bottom_player;
      FrameLayout layoutBottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPlayer == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before
      // layout_select_multi and tv_header are looked up.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_select_multi;
      FrameLayout layoutSelectMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectMulti == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivitySelectMusicBinding((ConstraintLayout) rootView, btnBack, btnDriver,
          btnJoinVip, btnNext, btnSearch, constraintLayout, fragmentContainer,
          fragmentContainerSelect, layoutBottomPlayer, binding_layoutLoading, layoutSelectMulti,
          tvHeader);
    }
    // Reached only by a break, with id left at the failed lookup; getResourceName gives its full
    // package:id/entry name, so a missing btn_back yields a message ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
