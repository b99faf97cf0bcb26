/*
 * Holds typed references to the views of the activity_cut_audio layout, whose root is a
 * FrameLayout. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * already inflated root to bind. bind looks up twenty-two views by id, in a fixed order, and only
 * then builds the binding through the private constructor. The nested loading layout is wrapped in
 * its own LayoutLoadingBinding rather than kept as a plain view. If any required view is absent,
 * bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;

public final class ActivityCutAudioBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind searched, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the view with id audio_cutter_seek_bar, so the field name and the id differ; renaming
   * the id in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final DormeTixSeekBar dormeTixSeekBar;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnEffect;

  @NonNull
  public final FrameLayout btnEndIncrease;

  @NonNull
  public final FrameLayout btnEndReduced;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final LinearLayout btnFade;

  @NonNull
  public final FrameLayout btnStartIncrease;

  @NonNull
  public final FrameLayout btnStartReduced;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final FrameLayout btnZoomIn;

  @NonNull
  public final FrameLayout btnZoomOut;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ConstraintLayout layoutEffect;

  /**
   * Not a view but the binding of the included loading layout, built in bind from the view with id
   * layout_loading, so that layout's children are reached through it.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final TextView tvEffectName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Called only from bind, after every lookup has succeeded, so a binding built here has all
   * twenty-two view fields set.
   */
  private ActivityCutAudioBinding(@NonNull FrameLayout rootView,
      @NonNull DormeTixSeekBar dormeTixSeekBar, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout btnEffect, @NonNull FrameLayout btnEndIncrease,
      @NonNull FrameLayout btnEndReduced, @NonNull TextView btnExport,
      @NonNull LinearLayout btnFade, @NonNull FrameLayout btnStartIncrease,
      @NonNull FrameLayout btnStartReduced, @NonNull ImageView btnTogglePlay,
      @NonNull FrameLayout btnZoomIn, @NonNull FrameLayout btnZoomOut,
      @NonNull FrameLayout fragmentContent, @NonNull ImageView ivMusic,
      @NonNull ConstraintLayout layoutEffect, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull TextView tvEffectName, @NonNull TextView tvEndTime, @NonNull TextView tvMusicDuration,
      @NonNull TextView tvMusicName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.dormeTixSeekBar = dormeTixSeekBar;
    this.btnBack = btnBack;
    this.btnEffect = btnEffect;
    this.btnEndIncrease = btnEndIncrease;
    this.btnEndReduced = btnEndReduced;
    this.btnExport = btnExport;
    this.btnFade = btnFade;
    this.btnStartIncrease = btnStartIncrease;
    this.btnStartReduced = btnStartReduced;
    this.btnTogglePlay = btnTogglePlay;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.fragmentContent = fragmentContent;
    this.ivMusic = ivMusic;
    this.layoutEffect = layoutEffect;
    this.layoutLoading = layoutLoading;
    this.tvEffectName = tvEffectName;
    this.tvEndTime = tvEndTime;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvStartTime = tvStartTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root itself, not the
    // parent; a given parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_cut_audio, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers must
      // pass a parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When several views are missing, only the first in this order is reported, e.g. with both
    // btn_back and tv_end_time absent the error names btn_back.
    missingId: {
      id = R.id.audio_cutter_seek_bar;
      // ViewBindings.findChildViewById returns null rather than throwing when no view under
      // rootView has the id; its generic result is cast to the declared type on assignment, so a
      // view of another class fails with ClassCastException instead.
      DormeTixSeekBar dormeTixSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dormeTixSeekBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_effect;
      LinearLayout btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btn_end_increase;
      FrameLayout btnEndIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnEndIncrease == null) {
        break missingId;
      }

      id = R.id.btn_end_reduced;
      FrameLayout btnEndReduced = ViewBindings.findChildViewById(rootView, id);
      if (btnEndReduced == null) {
        break missingId;
      }

      id = R.id.btn_export;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_fade;
      LinearLayout btnFade = ViewBindings.findChildViewById(rootView, id);
      if (btnFade == null) {
        break missingId;
      }

      id = R.id.btn_start_increase;
      FrameLayout btnStartIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnStartIncrease == null) {
        break missingId;
      }

      id = R.id.btn_start_reduced;
      FrameLayout btnStartReduced = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReduced == null) {
        break missingId;
      }

      id = R.id.btn_toggle_play;
      ImageView btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      FrameLayout btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      FrameLayout btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.layout_effect;
      ConstraintLayout layoutEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The include is fetched as a plain View and only then wrapped, so a missing include is
      // reported under layout_loading's id; looking inside it is left to
      // LayoutLoadingBinding.bind.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.tv_effect_name;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast assumes the layout root is a
      // FrameLayout; any other root class throws ClassCastException here.
      return new ActivityCutAudioBinding((FrameLayout) rootView, dormeTixSeekBar, btnBack,
          btnEffect, btnEndIncrease, btnEndReduced, btnExport, btnFade, btnStartIncrease,
          btnStartReduced, btnTogglePlay, btnZoomIn, btnZoomOut, fragmentContent, ivMusic,
          layoutEffect, binding_layoutLoading, tvEffectName, tvEndTime, tvMusicDuration,
          tvMusicName, tvStartTime, tvTotalDuration);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_end_time yields a
    // message ending in :id/tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
