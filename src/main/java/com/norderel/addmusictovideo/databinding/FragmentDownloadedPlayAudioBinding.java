/*
 * Binds the fragment_downloaded_play_audio layout, whose root is a LinearLayout, to sixteen typed
 * child fields. These include an AudioPreviewSeekBar, a RoundedImageView, a CardView and a
 * ProgressBar. inflate builds the tree from the resource and passes it to bind. bind looks up each
 * child by id in field order and calls the private constructor only if all sixteen are found. The
 * first absent id ends the lookup and is reported in a NullPointerException, so the layout's ids
 * and view types must match the field types here.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.customview.audio_preview.AudioPreviewSeekBar;

public final class FragmentDownloadedPlayAudioBinding implements ViewBinding {
  /**
   * Unlike the other bindings shown, the root is a LinearLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Project-defined seekbar from the audio_preview package. The view under audio_preview_seekbar
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AudioPreviewSeekBar audioPreviewSeekbar;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final FrameLayout btnToggle;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final CardView cvSeekBar;

  @NonNull
  public final FrameLayout frameUse;

  /**
   * RoundedImageView comes from the makeramen library. The view under iv_thumb must be that class,
   * not a plain ImageView, or the typed assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivTogglePlay;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutFeatureInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCannotLoadWave;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all sixteen views already checked non-null.
   */
  private FragmentDownloadedPlayAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPreviewSeekBar audioPreviewSeekbar, @NonNull TextView btnCopy,
      @NonNull FrameLayout btnToggle, @NonNull TextView btnUse, @NonNull CardView cvSeekBar,
      @NonNull FrameLayout frameUse, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivTogglePlay, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutFeatureInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCannotLoadWave, @NonNull TextView tvDes, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPreviewSeekbar = audioPreviewSeekbar;
    this.btnCopy = btnCopy;
    this.btnToggle = btnToggle;
    this.btnUse = btnUse;
    this.cvSeekBar = cvSeekBar;
    this.frameUse = frameUse;
    this.ivThumb = ivThumb;
    this.ivTogglePlay = ivTogglePlay;
    this.ivVip = ivVip;
    this.layoutFeatureInfo = layoutFeatureInfo;
    this.progressBar = progressBar;
    this.tvCannotLoadWave = tvCannotLoadWave;
    this.tvDes = tvDes;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's root. Attaching by hand afterwards
    // gives the same end state as attach true, while bind still sees the right view. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_downloaded_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedPlayAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookup order follows field order, which fixes the id named when several are absent. For
      // example, with tv_des and tv_time both missing, the message names tv_des.
      id = R.id.audio_preview_seekbar;
      AudioPreviewSeekBar audioPreviewSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioPreviewSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      FrameLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.cv_seek_bar;
      CardView cvSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (cvSeekBar == null) {
        break missingId;
      }

      id = R.id.frame_use;
      FrameLayout frameUse = ViewBindings.findChildViewById(rootView, id);
      if (frameUse == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_toggle_play;
      ImageView ivTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_feature_info;
      ConstraintLayout layoutFeatureInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatureInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cannot_load_wave;
      TextView tvCannotLoadWave = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotLoadWave == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root of another type throws
      // ClassCastException here.
      return new FragmentDownloadedPlayAudioBinding((LinearLayout) rootView, audioPreviewSeekbar,
          btnCopy, btnToggle, btnUse, cvSeekBar, frameUse, ivThumb, ivTogglePlay, ivVip,
          layoutFeatureInfo, progressBar, tvCannotLoadWave, tvDes, tvDuration, tvName, tvTime);
    }
    // Reached only through a break. getResourceName resolves the failing id to its full resource
    // name so the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
