/*
 * Binds the views of the activity_image_to_video layout: header and playback buttons, image views,
 * a tool list, a seek bar with its time labels, a TextListToVideoView, and a loading area that has
 * its own nested LayoutLoadingBinding. inflate builds the tree and passes it to bind. bind looks
 * up eighteen IDs in a fixed order, wraps layout_loading in its nested binding, and either builds
 * the binding or throws naming the first missing ID. Once bind returns, every field holds a
 * non-null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView;

/**
 * The class name differs from the layout it inflates, so the IDs bind checks come from
 * activity_image_to_video.
 */
public final class ActivityQuaveRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView btnCheckClose;

  @NonNull
  public final FrameLayout btnExport;

  @NonNull
  public final FrameLayout btnTogglePlay;

  @NonNull
  public final AppCompatImageView ivBgFrame;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * A binding rather than a view. Its children are reached through this object's own fields, and
   * its root is the view found under layout_loading.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final FrameLayout layoutTool;

  @NonNull
  public final ConstraintLayout layoutVideoControl;

  @NonNull
  public final LinearLayoutCompat lnCheckOutScreen;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final SeekBar sbPlaying;

  /**
   * A view type defined in this app's framework package. findChildViewById's generic return is
   * assigned to it, so a view of another class under that ID would fail with ClassCastException.
   */
  @NonNull
  public final TextListToVideoView textListToVideoView;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Typed as plain View, so any widget class under view_focus satisfies the lookup.
   */
  @NonNull
  public final View viewFocus;

  /**
   * Private. Only bind calls it, passing the nested LayoutLoadingBinding in place of the raw
   * layout_loading view.
   */
  private ActivityQuaveRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull ImageView btnCheckClose,
      @NonNull FrameLayout btnExport, @NonNull FrameLayout btnTogglePlay,
      @NonNull AppCompatImageView ivBgFrame, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout layoutHeader, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull ConstraintLayout layoutPreview, @NonNull FrameLayout layoutTool,
      @NonNull ConstraintLayout layoutVideoControl, @NonNull LinearLayoutCompat lnCheckOutScreen,
      @NonNull RecyclerView rvTools, @NonNull SeekBar sbPlaying,
      @NonNull TextListToVideoView textListToVideoView, @NonNull TextView tvProgressTime,
      @NonNull TextView tvTotalTime, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckClose = btnCheckClose;
    this.btnExport = btnExport;
    this.btnTogglePlay = btnTogglePlay;
    this.ivBgFrame = ivBgFrame;
    this.ivImage = ivImage;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutPreview = layoutPreview;
    this.layoutTool = layoutTool;
    this.layoutVideoControl = layoutVideoControl;
    this.lnCheckOutScreen = lnCheckOutScreen;
    this.rvTools = rvTools;
    this.sbPlaying = sbPlaying;
    this.textListToVideoView = textListToVideoView;
    this.tvProgressTime = tvProgressTime;
    this.tvTotalTime = tvTotalTime;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuaveRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuaveRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root. A given parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_image_to_video, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuaveRioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Eighteen lookups run in declaration order. Each one sets id before searching, so a break
    // always leaves id on the lookup that failed.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_close;
      ImageView btnCheckClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckClose == null) {
        break missingId;
      }

      id = R.id.btn_export;
      FrameLayout btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_toggle_play;
      FrameLayout btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.iv_bg_frame;
      AppCompatImageView ivBgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFrame == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Fetched as a plain View because it is only handed to LayoutLoadingBinding.bind, which
      // applies its own typing.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the null check above. Nothing here catches exceptions, so any exception
      // LayoutLoadingBinding.bind throws leaves this method unchanged instead of producing the
      // message below.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layout_preview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      FrameLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.layout_video_control;
      ConstraintLayout layoutVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoControl == null) {
        break missingId;
      }

      id = R.id.ln_check_out_screen;
      LinearLayoutCompat lnCheckOutScreen = ViewBindings.findChildViewById(rootView, id);
      if (lnCheckOutScreen == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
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

      // rootView is cast to ConstraintLayout only at this point, after all children are found. A
      // root of another type throws ClassCastException here.
      return new ActivityQuaveRioBinding((ConstraintLayout) rootView, btnBack, btnCheckClose,
          btnExport, btnTogglePlay, ivBgFrame, ivImage, layoutHeader, binding_layoutLoading,
          layoutPreview, layoutTool, layoutVideoControl, lnCheckOutScreen, rvTools, sbPlaying,
          textListToVideoView, tvProgressTime, tvTotalTime, viewFocus);
    }
    // id still holds the lookup that failed. For a missing btn_back the message ends
    // "com.norderel.addmusictovideo:id/btn_back". An ID unknown to these Resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
