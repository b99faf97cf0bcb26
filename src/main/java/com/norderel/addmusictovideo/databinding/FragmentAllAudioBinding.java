/*
 * Wraps the fragment_all_audio layout: a FrameLayout root, two included views bound into
 * ErrorDataBinding and LoadingDataBinding objects, a LinearLayoutCompat, a ConstraintLayout and a
 * RecyclerView. bind resolves the ids in order and passes each included view to that type's own
 * bind before going on, so a nested failure stops the whole binding. An absent id of this layout
 * throws a NullPointerException naming it.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentAllAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding object for the included view, not the view itself; its getRoot returns the
   * LinearLayoutCompat found under layout_error.
   */
  @NonNull
  public final ErrorDataBinding layoutError;

  @NonNull
  public final LoadingDataBinding layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoData;

  @NonNull
  public final ConstraintLayout layoutRootView;

  @NonNull
  public final RecyclerView rcvListMusic;

  private FragmentAllAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorDataBinding layoutError, @NonNull LoadingDataBinding layoutLoading,
      @NonNull LinearLayoutCompat layoutNoData, @NonNull ConstraintLayout layoutRootView,
      @NonNull RecyclerView rcvListMusic) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutNoData = layoutNoData;
    this.layoutRootView = layoutRootView;
    this.rcvListMusic = rcvListMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches there. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllAudioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If the included view lacks btn_retry, the
      // exception names btn_retry, not a later id of this layout, and it is thrown from
      // ErrorDataBinding rather than from the block below.
      ErrorDataBinding binding_layoutError = ErrorDataBinding.bind(layoutError);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Any exception from LoadingDataBinding.bind leaves this method unchanged, because nothing
      // here catches it.
      LoadingDataBinding binding_layoutLoading = LoadingDataBinding.bind(layoutLoading);

      id = R.id.layout_no_data;
      LinearLayoutCompat layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_root_view;
      ConstraintLayout layoutRootView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootView == null) {
        break missingId;
      }

      id = R.id.rcv_list_music;
      RecyclerView rcvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvListMusic == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a wrongly typed root is only detected after all
      // five ids were found.
      return new FragmentAllAudioBinding((FrameLayout) rootView, binding_layoutError,
          binding_layoutLoading, layoutNoData, layoutRootView, rcvListMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
