/*
 * Gives typed access to the views of the bottom_media_player layout, including the project's
 * WaveSeekBar. inflate builds the tree and passes it to bind, which requires five views in a fixed
 * order. bind either returns a binding over a ConstraintLayout root or throws, naming the first id
 * not found.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.engine.seekbar.WaveSeekBar;

public final class BottomMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSong;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationSeekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveSeekBar waveSeekBar;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private BottomMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSong, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationSeekBar, @NonNull TextView tvTitle,
      @NonNull WaveSeekBar waveSeekBar) {
    this.rootView = rootView;
    this.ivSong = ivSong;
    this.tvDuration = tvDuration;
    this.tvDurationSeekBar = tvDurationSeekBar;
    this.tvTitle = tvTitle;
    this.waveSeekBar = waveSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMediaPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the failing view; with iv_song and
      // tv_duration found but tv_duration_seek_bar absent, id ends on R.id.tv_duration_seek_bar
      // and tv_title and waveSeekBar are never searched.
      id = R.id.iv_song;
      RoundedImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_seek_bar;
      TextView tvDurationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.waveSeekBar;
      // The search matches by id only and the generic result is cast at this assignment, so a view
      // with this id but of another class throws ClassCastException here instead of breaking out.
      WaveSeekBar waveSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSeekBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new BottomMediaPlayerBinding((ConstraintLayout) rootView, ivSong, tvDuration,
          tvDurationSeekBar, tvTitle, waveSeekBar);
    }
    // Only the first missing id in check order is named, for example
    // "com.norderel.addmusictovideo:id/iv_song".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
