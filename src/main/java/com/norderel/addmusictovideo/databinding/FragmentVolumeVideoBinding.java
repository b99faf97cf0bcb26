/*
 * Binds the volume-video layout, rooted in a ConstraintLayout, to ten required children, including
 * the app's VideoTrimmer view and a SeekBar. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then delegate to bind. bind resolves each id in
 * the order the fields are declared and builds the object only after every lookup has succeeded. A
 * single absent view stops binding and raises an exception carrying that view's resource name.
 * Fields are final and public, and the root is reachable through getRoot.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_cut.VideoTrimmer;

public final class FragmentVolumeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  /**
   * Here btn_reset is bound as a FrameLayout, so the view with that id in this layout must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVolumeValue;

  /**
   * VideoTrimmer comes from this app, and the video_trimmer view must be an instance of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final VideoTrimmer videoTrimmer;

  private FragmentVolumeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCheck, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnReset,
      @NonNull Guideline guideline, @NonNull ImageView ivSpeaker,
      @NonNull ConstraintLayout layoutContent, @NonNull SeekBar sbVolume,
      @NonNull TextView tvTotalTime, @NonNull TextView tvVolumeValue,
      @NonNull VideoTrimmer videoTrimmer) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.guideline = guideline;
    this.ivSpeaker = ivSpeaker;
    this.layoutContent = layoutContent;
    this.sbVolume = sbVolume;
    this.tvTotalTime = tvTotalTime;
    this.tvVolumeValue = tvVolumeValue;
    this.videoTrimmer = videoTrimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.fragment_volume_video, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Any failed lookup jumps past the constructor call to the throw. id always holds the last id
    // tried, so if sb_volume and video_trimmer are both absent, the exit happens at sb_volume and
    // only that id is reported.
    missingId: {
      id = R.id.btn_check;
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      id = R.id.video_trimmer;
      VideoTrimmer videoTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmer == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed; the root cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentVolumeVideoBinding((ConstraintLayout) rootView, btnCheck, btnClose,
          btnReset, guideline, ivSpeaker, layoutContent, sbVolume, tvTotalTime, tvVolumeValue,
          videoTrimmer);
    }
    // Turns the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
