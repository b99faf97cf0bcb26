/*
 * Gathers typed references to twenty required descendant views of a layout whose root is a
 * FrameLayout. Among them are three seek bars (one of the project's own FadeAudioSeekbar type),
 * six text views, a CardView and several ConstraintLayout containers. Both inflate overloads build
 * the view tree and pass its root to bind, the only place views are looked up. bind either returns
 * a fully populated instance or throws before any instance exists. Every field is final and set
 * once, so a binding keeps the same view objects for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.FadeAudioSeekbar;

/**
 * Instances can only come from bind, because the constructor is private; holding one means all
 * twenty lookups succeeded.
 */
public final class FragmentAudioFadeBinding implements ViewBinding {
  /**
   * The root is kept apart from the looked-up children and exposed only through getRoot, typed as
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFadeIn;

  @NonNull
  public final ImageView ivFadeOut;

  @NonNull
  public final ConstraintLayout labelFade;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final CardView layoutLoading;

  @NonNull
  public final FadeAudioSeekbar sbFadeAudio;

  @NonNull
  public final SeekBar sbFadeIn;

  @NonNull
  public final SeekBar sbFadeOut;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInValue;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutValue;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterLabel;

  /**
   * Stores each argument unchanged with no checks of its own, since bind has already rejected any
   * missing view before calling it.
   */
  private FragmentAudioFadeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull FrameLayout btnClose, @NonNull ConstraintLayout constraintLayout6,
      @NonNull Guideline guideline, @NonNull ImageView ivFadeIn, @NonNull ImageView ivFadeOut,
      @NonNull ConstraintLayout labelFade, @NonNull ConstraintLayout layoutContent,
      @NonNull CardView layoutLoading, @NonNull FadeAudioSeekbar sbFadeAudio,
      @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut, @NonNull TextView tvFadeIn,
      @NonNull TextView tvFadeInValue, @NonNull TextView tvFadeOut, @NonNull TextView tvFadeOutValue,
      @NonNull TextView tvProgress, @NonNull TextView tvTotalTime, @NonNull View viewCenter,
      @NonNull View viewCenterLabel) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.constraintLayout6 = constraintLayout6;
    this.guideline = guideline;
    this.ivFadeIn = ivFadeIn;
    this.ivFadeOut = ivFadeOut;
    this.labelFade = labelFade;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.sbFadeAudio = sbFadeAudio;
    this.sbFadeIn = sbFadeIn;
    this.sbFadeOut = sbFadeOut;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInValue = tvFadeInValue;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutValue = tvFadeOutValue;
    this.tvProgress = tvProgress;
    this.tvTotalTime = tvTotalTime;
    this.viewCenter = viewCenter;
    this.viewCenterLabel = viewCenterLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAudioFadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentAudioFadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater with attachToRoot false, so it only shapes the root's
    // layout parameters; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_audio_fade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still leaves the inflated root added to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first that is absent; views
   * after it are never searched.
   */
  @NonNull
  public static FragmentAudioFadeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success reaches the return at the end of this block; any break skips it and lands on the
    // error path below with id still set.
    missingId: {
      // id is written before each lookup so the error path knows which view was missing; if
      // btn_check is found but btn_close is not, id holds R.id.btn_close when the break runs.
      id = R.id.btn_check;
      // findChildViewById returns null when no view beneath rootView has this id, the only failure
      // signal checked here.
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      // A Guideline sits in the hierarchy like any other child view, so it too must be present or
      // binding fails.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_fade_in;
      ImageView ivFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeIn == null) {
        break missingId;
      }

      id = R.id.iv_fade_out;
      ImageView ivFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (ivFadeOut == null) {
        break missingId;
      }

      id = R.id.label_fade;
      ConstraintLayout labelFade = ViewBindings.findChildViewById(rootView, id);
      if (labelFade == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      CardView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The result is cast to FadeAudioSeekbar on assignment; a view with this id of another class
      // raises ClassCastException instead of reaching the missing-view path.
      id = R.id.sb_fade_audio;
      FadeAudioSeekbar sbFadeAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbFadeAudio == null) {
        break missingId;
      }

      id = R.id.sb_fade_in;
      SeekBar sbFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (sbFadeIn == null) {
        break missingId;
      }

      id = R.id.sb_fade_out;
      SeekBar sbFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (sbFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_in;
      TextView tvFadeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeIn == null) {
        break missingId;
      }

      id = R.id.tv_fade_in_value;
      TextView tvFadeInValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeInValue == null) {
        break missingId;
      }

      id = R.id.tv_fade_out;
      TextView tvFadeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOut == null) {
        break missingId;
      }

      id = R.id.tv_fade_out_value;
      TextView tvFadeOutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeOutValue == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_label;
      View viewCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another class throws
      // ClassCastException even after all lookups succeed.
      return new FragmentAudioFadeBinding((FrameLayout) rootView, btnCheck, btnClose,
          constraintLayout6, guideline, ivFadeIn, ivFadeOut, labelFade, layoutContent, layoutLoading,
          sbFadeAudio, sbFadeIn, sbFadeOut, tvFadeIn, tvFadeInValue, tvFadeOut, tvFadeOutValue,
          tvProgress, tvTotalTime, viewCenter, viewCenterLabel);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
