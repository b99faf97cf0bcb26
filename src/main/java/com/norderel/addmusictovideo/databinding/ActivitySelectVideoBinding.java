/*
 * Binds the select-video screen's layout to typed fields: header buttons, a PowerSpinnerView, two
 * RecyclerViews, image views, text views and several containers. Either inflate overload builds
 * the tree from the layout resource and hands it to bind. bind resolves each required child by id
 * and either returns a fully populated binding or throws, naming the first absent view. The
 * included loading layout appears as a nested binding. All fields are final and assigned once in
 * the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.norderel.addmusictovideo.R;

public final class ActivitySelectVideoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot only; it is the view given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnJoinVip;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final FrameLayout btnOpenStorage;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * Holds the loading layout's own binding, not its root view, so its children are reached through
   * that object.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutNoVideo;

  /**
   * A spinner widget from the PowerSpinner library; bind only finds it, and its items and
   * listeners are left to the caller.
   */
  @NonNull
  public final PowerSpinnerView powerSpinner;

  /**
   * The two lists are separate RecyclerView fields found under distinct ids, rv_selected_video and
   * rv_video, so each can take its own adapter.
   */
  @NonNull
  public final RecyclerView rvSelectedVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvFolderName;

  @NonNull
  public final TextView tvLongPressToPreview;

  @NonNull
  public final TextView tvSelectedVideo;

  /**
   * Only stores what bind has already resolved; being private, every instance comes from bind, so
   * no field is ever null.
   */
  private ActivitySelectVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnJoinVip, @NonNull ImageView btnNext,
      @NonNull FrameLayout btnOpenStorage, @NonNull ConstraintLayout constraintLayout5,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivUp,
      @NonNull FrameLayout layoutHeader, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull LinearLayoutCompat layoutNoVideo, @NonNull PowerSpinnerView powerSpinner,
      @NonNull RecyclerView rvSelectedVideo, @NonNull RecyclerView rvVideo,
      @NonNull LinearLayout selectedLayout, @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvFolderName, @NonNull TextView tvLongPressToPreview,
      @NonNull TextView tvSelectedVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnJoinVip = btnJoinVip;
    this.btnNext = btnNext;
    this.btnOpenStorage = btnOpenStorage;
    this.constraintLayout5 = constraintLayout5;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutNoVideo = layoutNoVideo;
    this.powerSpinner = powerSpinner;
    this.rvSelectedVideo = rvSelectedVideo;
    this.rvVideo = rvVideo;
    this.selectedLayout = selectedLayout;
    this.tvEmpty = tvEmpty;
    this.tvFolderName = tvFolderName;
    this.tvLongPressToPreview = tvLongPressToPreview;
    this.tvSelectedVideo = tvSelectedVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the returned root detached and without
   * container layout params until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of parent;
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_select_video, parent, false);
    // Attaching happens by hand after inflation; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nineteen child views in field order, halting at the first null. The cast of
   * rootView to ConstraintLayout happens only once every lookup has succeeded, so a wrong root
   * type shows up as a ClassCastException after the ids check out.
   */
  @NonNull
  public static ActivitySelectVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.btn_open_storage;
      FrameLayout btnOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStorage == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included view is wrapped right away, ahead of the nine lookups that follow, from
      // layout_no_video to tv_selected_video.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_no_video;
      LinearLayoutCompat layoutNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoVideo == null) {
        break missingId;
      }

      id = R.id.power_spinner;
      PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinner == null) {
        break missingId;
      }

      id = R.id.rv_selected_video;
      RecyclerView rvSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_long_press_to_preview;
      TextView tvLongPressToPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressToPreview == null) {
        break missingId;
      }

      id = R.id.tv_selected_video;
      TextView tvSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVideo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; with many parameters of the
      // same type, such as the two RecyclerViews and several TextViews, a swap would still
      // compile.
      return new ActivitySelectVideoBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnJoinVip, btnNext, btnOpenStorage, constraintLayout5, ivDown, ivUp, layoutHeader,
          binding_layoutLoading, layoutNoVideo, powerSpinner, rvSelectedVideo, rvVideo,
          selectedLayout, tvEmpty, tvFolderName, tvLongPressToPreview, tvSelectedVideo);
    }
    // Control lands here only via a break, with id still set to the failed lookup; getResourceName
    // expands it to package:id/entry form, so a missing iv_up gives a message ending in id/iv_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
