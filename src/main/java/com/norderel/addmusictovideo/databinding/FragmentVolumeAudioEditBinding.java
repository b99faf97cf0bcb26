/*
 * Holds direct references to the ten required child views of the volume-audio edit layout, whose
 * root is a FrameLayout. Both inflate overloads inflate that layout and pass its root to bind, so
 * every instance is built by bind. bind looks up the children one id at a time and calls the
 * private constructor only when all ten are found. Otherwise it throws, naming the first id not
 * found. The fields are final, so the object keeps the views that existed when bind ran.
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
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VolumeAudioSeekbar;

public final class FragmentVolumeAudioEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * VolumeAudioSeekbar is a class of this app, so the view with id sb_audio must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VolumeAudioSeekbar sbAudio;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVolumeValue;

  private FragmentVolumeAudioEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnCheck, @NonNull FrameLayout btnClose, @NonNull TextView btnReset,
      @NonNull Guideline guideline, @NonNull ImageView ivSpeaker,
      @NonNull ConstraintLayout layoutContent, @NonNull VolumeAudioSeekbar sbAudio,
      @NonNull SeekBar sbVolume, @NonNull TextView tvTotalTime, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.guideline = guideline;
    this.ivSpeaker = ivSpeaker;
    this.layoutContent = layoutContent;
    this.sbAudio = sbAudio;
    this.sbVolume = sbVolume;
    this.tvTotalTime = tvTotalTime;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller has to add
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attachToRoot is false so
    // inflate returns the root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_volume_audio_edit, parent, false);
    // parent is dereferenced only on this branch, so a null parent is usable only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeAudioEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Each failed lookup breaks out to the single throw below while id still holds the failing id.
    // For example, if both btn_reset and sb_audio are absent, the block exits at btn_reset because
    // it is checked third, and only that id is reported.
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
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sb_audio;
      VolumeAudioSeekbar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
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

      // Reached only when all ten lookups succeeded; the cast assumes the root view is a
      // FrameLayout and throws ClassCastException for any other type.
      return new FragmentVolumeAudioEditBinding((FrameLayout) rootView, btnCheck, btnClose,
          btnReset, guideline, ivSpeaker, layoutContent, sbAudio, sbVolume, tvTotalTime,
          tvVolumeValue);
    }
    // Converts the numeric id into its full resource name, so the message identifies the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so both inflate overloads pass this exception on to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
