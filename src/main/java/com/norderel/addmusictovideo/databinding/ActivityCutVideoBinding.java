/*
 * Holds typed references to the views of the activity_cut_video layout, whose root is a
 * ConstraintLayout, and offers two ways to build them. inflate and bind look up twenty-eight views
 * by id, pass them to the private constructor, and throw if any one is missing. The public
 * constructor instead takes fifteen views its caller has already found, looks up only tv_duration
 * itself, and leaves fourteen view fields null. It also sets fragmentPreviewVideo, which bind
 * never fills. Which fields can be read therefore depends on which path built the binding, and
 * code reading a field must know that path.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_cut.VideoTrimmer;

public final class ActivityCutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  /**
   * Declared as View, so any widget class with this id passes the lookup in bind without a cast
   * failure; the same holds for the other plain View fields.
   */
  @NonNull
  public final View btnEndTimeMinus;

  @NonNull
  public final View btnEndTimePlus;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final FrameLayout btnPlayPause;

  @NonNull
  public final View btnStartTimeMinus;

  @NonNull
  public final View btnStartTimePlus;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CardView controller;

  @NonNull
  public final CardView cvTotalCutTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View guidelineEndTime;

  @NonNull
  public final View guidelineStartTime;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final CardView layoutEndTime;

  @NonNull
  public final CardView layoutStartTime;

  @NonNull
  public final StyledPlayerView playerControlView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * On the public-constructor path this comes from rootView.findViewById, which returns null for
   * an absent id, so no missing-view error is raised for it there.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEndCutTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStartCutTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final TextView tvVideoStartTime;

  @NonNull
  public final VideoTrimmer videoTrimmer;

  /**
   * The preview container CutVideoActivity puts VideoCutFragment in; set only by the constructor
   * below.
   */
  public FrameLayout fragmentPreviewVideo;

  /**
   * The views CutVideoActivity looks up itself, and tv_duration, which CutRangeBinder writes. The
   * player views, which that screen keeps in VideoCutFragment, stay null.
   */
  public ActivityCutVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull View btnEndTimeMinus, @NonNull View btnEndTimePlus, @NonNull TextView btnExport,
      @NonNull View btnStartTimeMinus, @NonNull View btnStartTimePlus,
      @NonNull FrameLayout fragmentPreviewVideo, @NonNull View guidelineEndTime,
      @NonNull View guidelineStartTime, @NonNull FrameLayout layoutAds,
      @NonNull AppCompatTextView tvEndCutTime, @NonNull AppCompatTextView tvStartCutTime,
      @NonNull AppCompatTextView tvTotalTime, @NonNull VideoTrimmer videoTrimmer) {
    // Arguments go by position into the twenty-nine-parameter private constructor, and any
    // reordering there must be mirrored here. Fourteen are null: btnPlayPause, constraintLayout,
    // constraintLayout4, controller, cvTotalCutTime, guideline, layoutEndTime, layoutStartTime,
    // playerControlView, seekBar, tvHeader, tvName, tvVideoEndTime and tvVideoStartTime. Unlike
    // ViewBindings.findChildViewById, rootView.findViewById also matches rootView itself.
    this(rootView, btnBack, btnEndTimeMinus, btnEndTimePlus, btnExport, null, btnStartTimeMinus,
        btnStartTimePlus, null, null, null, null, null, guidelineEndTime, guidelineStartTime,
        layoutAds, null, null, null, null, rootView.findViewById(R.id.tv_duration), tvEndCutTime,
        null, null, tvStartCutTime, tvTotalTime, null, null, videoTrimmer);
    // Assigned after the delegating call because this() must come first and the private
    // constructor has no parameter for this field.
    this.fragmentPreviewVideo = fragmentPreviewVideo;
  }

  /**
   * Takes every view field except fragmentPreviewVideo; bind passes all twenty-eight lookups,
   * while the public constructor passes null for each view it does not supply.
   */
  private ActivityCutVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull View btnEndTimeMinus, @NonNull View btnEndTimePlus, @NonNull TextView btnExport,
      @NonNull FrameLayout btnPlayPause, @NonNull View btnStartTimeMinus,
      @NonNull View btnStartTimePlus, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CardView controller,
      @NonNull CardView cvTotalCutTime, @NonNull Guideline guideline,
      @NonNull View guidelineEndTime, @NonNull View guidelineStartTime,
      @NonNull FrameLayout layoutAds, @NonNull CardView layoutEndTime,
      @NonNull CardView layoutStartTime, @NonNull StyledPlayerView playerControlView,
      @NonNull SeekBar seekBar, @NonNull TextView tvDuration, @NonNull AppCompatTextView tvEndCutTime,
      @NonNull TextView tvHeader, @NonNull TextView tvName, @NonNull AppCompatTextView tvStartCutTime,
      @NonNull AppCompatTextView tvTotalTime, @NonNull TextView tvVideoEndTime,
      @NonNull TextView tvVideoStartTime, @NonNull VideoTrimmer videoTrimmer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndTimeMinus = btnEndTimeMinus;
    this.btnEndTimePlus = btnEndTimePlus;
    this.btnExport = btnExport;
    this.btnPlayPause = btnPlayPause;
    this.btnStartTimeMinus = btnStartTimeMinus;
    this.btnStartTimePlus = btnStartTimePlus;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.controller = controller;
    this.cvTotalCutTime = cvTotalCutTime;
    this.guideline = guideline;
    this.guidelineEndTime = guidelineEndTime;
    this.guidelineStartTime = guidelineStartTime;
    this.layoutAds = layoutAds;
    this.layoutEndTime = layoutEndTime;
    this.layoutStartTime = layoutStartTime;
    this.playerControlView = playerControlView;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvEndCutTime = tvEndCutTime;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvStartCutTime = tvStartCutTime;
    this.tvTotalTime = tvTotalTime;
    this.tvVideoEndTime = tvVideoEndTime;
    this.tvVideoStartTime = tvVideoStartTime;
    this.videoTrimmer = videoTrimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root, not the parent; a given
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_cut_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from btn_back to video_trimmer; when several views are absent, only the first in
    // this order is named in the error.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_end_time_minus;
      View btnEndTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTimeMinus == null) {
        break missingId;
      }

      id = R.id.btn_end_time_plus;
      View btnEndTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTimePlus == null) {
        break missingId;
      }

      id = R.id.btn_export;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      FrameLayout btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_start_time_minus;
      View btnStartTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTimeMinus == null) {
        break missingId;
      }

      id = R.id.btn_start_time_plus;
      View btnStartTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTimePlus == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The ids constraintLayout, constraintLayout4, playerControlView and seekBar are spelled in
      // camelCase, unlike the snake_case ids around them; each must match the layout id exactly as
      // written.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.controller;
      CardView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.cv_total_cut_time;
      CardView cvTotalCutTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalCutTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end_time;
      View guidelineEndTime = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndTime == null) {
        break missingId;
      }

      id = R.id.guideline_start_time;
      View guidelineStartTime = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartTime == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      CardView layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_time;
      CardView layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      // bind requires this player view, so a layout without playerControlView cannot be bound this
      // way, even though the public constructor works without one.
      StyledPlayerView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // Checked like every other view here, unlike the unchecked lookup of the same id in the
      // public constructor.
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_cut_time;
      AppCompatTextView tvEndCutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCutTime == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_cut_time;
      AppCompatTextView tvStartCutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCutTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_video_end_time;
      TextView tvVideoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEndTime == null) {
        break missingId;
      }

      id = R.id.tv_video_start_time;
      TextView tvVideoStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStartTime == null) {
        break missingId;
      }

      id = R.id.video_trimmer;
      VideoTrimmer videoTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmer == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. fragmentPreviewVideo is not among
      // them, so it stays null on this path. The cast needs a ConstraintLayout root or throws
      // ClassCastException.
      return new ActivityCutVideoBinding((ConstraintLayout) rootView, btnBack, btnEndTimeMinus,
          btnEndTimePlus, btnExport, btnPlayPause, btnStartTimeMinus, btnStartTimePlus,
          constraintLayout, constraintLayout4, controller, cvTotalCutTime, guideline,
          guidelineEndTime, guidelineStartTime, layoutAds, layoutEndTime, layoutStartTime,
          playerControlView, seekBar, tvDuration, tvEndCutTime, tvHeader, tvName, tvStartCutTime,
          tvTotalTime, tvVideoEndTime, tvVideoStartTime, videoTrimmer);
    }
    // getResourceName returns the package:type/entry form, so a missing seekBar gives a message
    // ending in :id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a binding with a required
    // view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
