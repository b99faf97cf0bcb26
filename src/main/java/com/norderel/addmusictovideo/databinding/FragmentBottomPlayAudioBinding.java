/*
 * Collects nineteen required descendant views of a LinearLayout-rooted layout into final public
 * fields. They include the project's AudioPreviewSeekBar, a standard SeekBar, a ProgressBar, a
 * RoundedImageView from the roundedimageview library, seven text views and four FrameLayouts. Both
 * inflate overloads build the tree from one layout resource and pass its root to bind. bind looks
 * up each view by id in declaration order and either returns a complete binding or throws, naming
 * the first missing id. The constructor is public, so an instance can also be assembled from views
 * supplied directly.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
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

public final class FragmentBottomPlayAudioBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioPreviewSeekBar audioPreviewSeekbar;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final FrameLayout btnDownload;

  @NonNull
  public final FrameLayout btnToggle;

  @NonNull
  public final FrameLayout btnUse;

  @NonNull
  public final CardView cvSeekBar;

  @NonNull
  public final FrameLayout frameUse;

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
  public final SeekBar sbPreview;

  @NonNull
  public final TextView tvCannotLoadWave;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public FragmentBottomPlayAudioBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPreviewSeekBar audioPreviewSeekbar, @NonNull TextView btnCopy,
      @NonNull FrameLayout btnDownload, @NonNull FrameLayout btnToggle, @NonNull FrameLayout btnUse,
      @NonNull CardView cvSeekBar, @NonNull FrameLayout frameUse, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivTogglePlay, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutFeatureInfo, @NonNull ProgressBar progressBar,
      @NonNull SeekBar sbPreview, @NonNull TextView tvCannotLoadWave, @NonNull TextView tvDes,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPreviewSeekbar = audioPreviewSeekbar;
    this.btnCopy = btnCopy;
    this.btnDownload = btnDownload;
    this.btnToggle = btnToggle;
    this.btnUse = btnUse;
    this.cvSeekBar = cvSeekBar;
    this.frameUse = frameUse;
    this.ivThumb = ivThumb;
    this.ivTogglePlay = ivTogglePlay;
    this.ivVip = ivVip;
    this.layoutFeatureInfo = layoutFeatureInfo;
    this.progressBar = progressBar;
    this.sbPreview = sbPreview;
    this.tvCannotLoadWave = tvCannotLoadWave;
    this.tvDes = tvDes;
    this.tvDownload = tvDownload;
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
  public static FragmentBottomPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says; the parent only shapes the root's layout
    // parameters, and the explicit addView below does the attaching, needing a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.fragment_bottom_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * The earliest failing lookup decides the error: a layout missing both iv_vip and tv_time
   * reports only iv_vip, because it is searched first.
   */
  @NonNull
  public static FragmentBottomPlayAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The success return sits inside this block, so only a break reaches the error code after it.
    missingId: {
      // id is assigned before each lookup so the error path can name whichever view was not found.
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

      id = R.id.btn_download;
      FrameLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      FrameLayout btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btn_use;
      FrameLayout btnUse = ViewBindings.findChildViewById(rootView, id);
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

      // The result is cast to RoundedImageView on assignment; a view with this id of another class
      // raises ClassCastException instead of the missing-view error.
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

      id = R.id.sb_preview;
      SeekBar sbPreview = ViewBindings.findChildViewById(rootView, id);
      if (sbPreview == null) {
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

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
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

      // Casting rootView to LinearLayout happens only after every lookup succeeds, so a root of
      // the wrong class fails here with ClassCastException, not with the missing-view message.
      return new FragmentBottomPlayAudioBinding((LinearLayout) rootView, audioPreviewSeekbar,
          btnCopy, btnDownload, btnToggle, btnUse, cvSeekBar, frameUse, ivThumb, ivTogglePlay, ivVip,
          layoutFeatureInfo, progressBar, sbPreview, tvCannotLoadWave, tvDes, tvDownload, tvDuration,
          tvName, tvTime);
    }
    // Resolves the id left by the failing step to its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ensures no partially populated binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
