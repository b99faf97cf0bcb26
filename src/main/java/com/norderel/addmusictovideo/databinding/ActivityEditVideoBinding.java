/*
 * Gives typed access to the views of the activity_edit_video layout so callers don't repeat
 * findViewById calls. Both inflate overloads build the view tree from R.layout.activity_edit_video
 * and pass its root to bind. bind looks up every required id under that root in a fixed order,
 * stops at the first one that is absent, and throws a NullPointerException naming it. Only when
 * every lookup succeeds does bind call the private constructor, so every field of a returned
 * binding is non-null and points into the tree that getRoot returns.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video.AddMusicToVideoView;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the root to that type.
   * A root of any other type fails with ClassCastException in bind before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has already
   * checked against null. Callers can therefore use these fields without null checks for the life
   * of the binding.
   */
  @NonNull
  public final ConstraintLayout audioToolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final FrameLayout btnCheckClose;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEffect;

  @NonNull
  public final FrameLayout btnExport;

  @NonNull
  public final LinearLayout btnFade;

  @NonNull
  public final ConstraintLayout btnLoop;

  @NonNull
  public final FrameLayout btnPlayPause;

  @NonNull
  public final FrameLayout btnToBegin;

  @NonNull
  public final FrameLayout btnToEnd;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final LinearLayout btnTrim;

  @NonNull
  public final FrameLayout btnTutorial;

  @NonNull
  public final LinearLayout btnVolume;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout cslControl1;

  @NonNull
  public final ConstraintLayout cslControl2;

  @NonNull
  public final LinearLayout editActionBar;

  @NonNull
  public final FrameLayout frTool;

  @NonNull
  public final ImageView ivDotLoop;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayoutCompat lnCheckOutScreen;

  /**
   * Typed as the app's own view class, so the view found under this id must be an
   * AddMusicToVideoView or bind fails with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final AddMusicToVideoView mixerContainerView;

  /**
   * Player view from the ExoPlayer UI library. bind only finds it by id and attaches no player to
   * it.
   */
  @NonNull
  public final StyledPlayerView playerControlView;

  @NonNull
  public final RecyclerView rcvListTool;

  @NonNull
  public final SeekBar sbPlaying;

  @NonNull
  public final TextListToVideoView textListToVideoView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewFocus;

  /**
   * Private, so only bind creates instances, which keeps the non-null guarantee for every field.
   * Arguments must follow the field order exactly: many neighbours share a type, such as btnBack
   * and btnCheck, so a swapped pair would still compile but bind the wrong views.
   */
  private ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioToolbar, @NonNull ImageView btnBack, @NonNull ImageView btnCheck,
      @NonNull FrameLayout btnCheckClose, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnEffect, @NonNull FrameLayout btnExport,
      @NonNull LinearLayout btnFade, @NonNull ConstraintLayout btnLoop,
      @NonNull FrameLayout btnPlayPause, @NonNull FrameLayout btnToBegin,
      @NonNull FrameLayout btnToEnd, @NonNull ImageView btnTogglePlay,
      @NonNull LinearLayout btnTrim, @NonNull FrameLayout btnTutorial,
      @NonNull LinearLayout btnVolume, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout cslControl1, @NonNull ConstraintLayout cslControl2,
      @NonNull LinearLayout editActionBar, @NonNull FrameLayout frTool, @NonNull ImageView ivDotLoop,
      @NonNull ImageView ivLoop, @NonNull FrameLayout layoutAds,
      @NonNull LinearLayoutCompat lnCheckOutScreen, @NonNull AddMusicToVideoView mixerContainerView,
      @NonNull StyledPlayerView playerControlView, @NonNull RecyclerView rcvListTool,
      @NonNull SeekBar sbPlaying, @NonNull TextListToVideoView textListToVideoView,
      @NonNull TextView tvDuration, @NonNull TextView tvLoop, @NonNull TextView tvProgressTime,
      @NonNull TextView tvTotalTime, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.audioToolbar = audioToolbar;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnCheckClose = btnCheckClose;
    this.btnDelete = btnDelete;
    this.btnEffect = btnEffect;
    this.btnExport = btnExport;
    this.btnFade = btnFade;
    this.btnLoop = btnLoop;
    this.btnPlayPause = btnPlayPause;
    this.btnToBegin = btnToBegin;
    this.btnToEnd = btnToEnd;
    this.btnTogglePlay = btnTogglePlay;
    this.btnTrim = btnTrim;
    this.btnTutorial = btnTutorial;
    this.btnVolume = btnVolume;
    this.constraintLayout2 = constraintLayout2;
    this.cslControl1 = cslControl1;
    this.cslControl2 = cslControl2;
    this.editActionBar = editActionBar;
    this.frTool = frTool;
    this.ivDotLoop = ivDotLoop;
    this.ivLoop = ivLoop;
    this.layoutAds = layoutAds;
    this.lnCheckOutScreen = lnCheckOutScreen;
    this.mixerContainerView = mixerContainerView;
    this.playerControlView = playerControlView;
    this.rcvListTool = rcvListTool;
    this.sbPlaying = sbPlaying;
    this.textListToVideoView = textListToVideoView;
    this.tvDuration = tvDuration;
    this.tvLoop = tvLoop;
    this.tvProgressTime = tvProgressTime;
    this.tvTotalTime = tvTotalTime;
    this.viewFocus = viewFocus;
  }

  /**
   * Returns the same ConstraintLayout that bind received. The public fields are views inside this
   * tree, so this root is what gets set as content or added to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params from
    // parent. It still returns the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so bind always runs on the layout's
      // own root, whether or not that root is now inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as every id below exists under it. The first
   * id whose lookup yields null decides the error: with both btn_back and btn_check absent, only
   * btn_back is reported. A view with the right id but the wrong class fails with
   * ClassCastException at its typed local, not with the missing-id message.
   */
  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw, with id still naming the failed view, without nesting the checks.
    missingId: {
      // Each lookup searches beneath rootView for the id. A null result means the layout has no
      // view with that id there.
      id = R.id.audio_toolbar;
      ConstraintLayout audioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (audioToolbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check;
      ImageView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_check_close;
      FrameLayout btnCheckClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_effect;
      LinearLayout btnEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnEffect == null) {
        break missingId;
      }

      id = R.id.btn_export;
      FrameLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_fade;
      LinearLayout btnFade = ViewBindings.findChildViewById(rootView, id);
      if (btnFade == null) {
        break missingId;
      }

      id = R.id.btn_loop;
      ConstraintLayout btnLoop = ViewBindings.findChildViewById(rootView, id);
      if (btnLoop == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      FrameLayout btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_to_begin;
      FrameLayout btnToBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnToBegin == null) {
        break missingId;
      }

      id = R.id.btn_to_end;
      FrameLayout btnToEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnToEnd == null) {
        break missingId;
      }

      id = R.id.btn_toggle_play;
      ImageView btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.btn_trim;
      LinearLayout btnTrim = ViewBindings.findChildViewById(rootView, id);
      if (btnTrim == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      FrameLayout btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      LinearLayout btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.csl_control1;
      ConstraintLayout cslControl1 = ViewBindings.findChildViewById(rootView, id);
      if (cslControl1 == null) {
        break missingId;
      }

      id = R.id.csl_control2;
      ConstraintLayout cslControl2 = ViewBindings.findChildViewById(rootView, id);
      if (cslControl2 == null) {
        break missingId;
      }

      id = R.id.edit_action_bar;
      LinearLayout editActionBar = ViewBindings.findChildViewById(rootView, id);
      if (editActionBar == null) {
        break missingId;
      }

      id = R.id.frTool;
      FrameLayout frTool = ViewBindings.findChildViewById(rootView, id);
      if (frTool == null) {
        break missingId;
      }

      id = R.id.iv_dot_loop;
      ImageView ivDotLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLoop == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.ln_check_out_screen;
      LinearLayoutCompat lnCheckOutScreen = ViewBindings.findChildViewById(rootView, id);
      if (lnCheckOutScreen == null) {
        break missingId;
      }

      id = R.id.mixerContainerView;
      AddMusicToVideoView mixerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mixerContainerView == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      StyledPlayerView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.rcv_list_tool;
      RecyclerView rcvListTool = ViewBindings.findChildViewById(rootView, id);
      if (rcvListTool == null) {
        break missingId;
      }

      id = R.id.sb_playing;
      SeekBar sbPlaying = ViewBindings.findChildViewById(rootView, id);
      if (sbPlaying == null) {
        break missingId;
      }

      id = R.id.text_list_to_video_view;
      TextListToVideoView textListToVideoView = ViewBindings.findChildViewById(rootView, id);
      if (textListToVideoView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityEditVideoBinding((ConstraintLayout) rootView, audioToolbar, btnBack,
          btnCheck, btnCheckClose, btnDelete, btnEffect, btnExport, btnFade, btnLoop, btnPlayPause,
          btnToBegin, btnToEnd, btnTogglePlay, btnTrim, btnTutorial, btnVolume, constraintLayout2,
          cslControl1, cslControl2, editActionBar, frTool, ivDotLoop, ivLoop, layoutAds,
          lnCheckOutScreen, mixerContainerView, playerControlView, rcvListTool, sbPlaying,
          textListToVideoView, tvDuration, tvLoop, tvProgressTime, tvTotalTime, viewFocus);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. A missing
    // btn_back is thus reported as the prefix below followed by a name ending in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that lacks a view this binding requires. When an id is
    // renamed or removed in the layout, the lookups here must change with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
