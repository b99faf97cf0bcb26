/*
 * Holds typed references to the views of one screen layout, so callers reach each view through a
 * field instead of repeated id lookups. Both inflate overloads end in bind. bind searches the
 * inflated root for twenty-four ids in a fixed order, then either builds a fully populated binding
 * through the private constructor or throws, naming the first id it did not find. The public
 * constructor is a second entry for a caller that has already found some of the views itself, and
 * it fills only those fields plus the preview container. No field changes after construction
 * except fragmentPreviewVideo, which is not final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norderel.addmusictovideo.R;

public final class ActivityPelroLinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind or to the public
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView controller;

  @NonNull
  public final ImageView ivFadeIn;

  @NonNull
  public final ImageView ivFadeOut;

  @NonNull
  public final ConstraintLayout labelFade;

  @NonNull
  public final ConstraintLayout layoutFade;

  @NonNull
  public final StyledPlayerView playerControlView;

  @NonNull
  public final RecyclerView rcvExtension;

  @NonNull
  public final SeekBar sbFadeIn;

  @NonNull
  public final SeekBar sbFadeOut;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFadeIn;

  @NonNull
  public final TextView tvFadeInValue;

  @NonNull
  public final TextView tvFadeOut;

  @NonNull
  public final TextView tvFadeOutValue;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final TextView tvVideoStartTime;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterLabel;

  /**
   * The preview container PelroLinActivity puts PelroLinFragment in; set only by the constructor
   * below.
   */
  public FrameLayout fragmentPreviewVideo;

  /**
   * The views PelroLinActivity looks up itself. The player views, which that screen keeps in
   * PelroLinFragment, stay null.
   */
  public ActivityPelroLinBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnExport, @NonNull FrameLayout fragmentPreviewVideo,
      @NonNull RecyclerView rcvExtension, @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut,
      @NonNull TextView tvFadeInValue, @NonNull TextView tvFadeOutValue, @NonNull View viewCenter,
      @NonNull View viewCenterLabel) {
    // Arguments match the private constructor's twenty-five parameters by position, so fifteen
    // slots are null. The only views passed on are the back and export buttons, the extension
    // list, both fade seek bars with their value labels, and the two center views. Reordering the
    // private constructor's parameters would shift these without any compile error.
    this(rootView, btnBack, btnExport, null, null, null, null, null, null, null, null, rcvExtension,
        sbFadeIn, sbFadeOut, null, null, null, tvFadeInValue, null, tvFadeOutValue, null, null,
        null, viewCenter, viewCenterLabel);
    // Assigned after delegation because the private constructor has no parameter for it; bind
    // never sets it, so a binding made by inflate or bind leaves this field null.
    this.fragmentPreviewVideo = fragmentPreviewVideo;
  }

  /**
   * Stores each view as given, in field order, with no lookups or checks of its own, so whatever
   * bind or the public constructor passes, null included, lands in the public fields.
   */
  private ActivityPelroLinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull TextView btnExport, @NonNull ImageView btnPlayPause,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView controller,
      @NonNull ImageView ivFadeIn, @NonNull ImageView ivFadeOut,
      @NonNull ConstraintLayout labelFade, @NonNull ConstraintLayout layoutFade,
      @NonNull StyledPlayerView playerControlView, @NonNull RecyclerView rcvExtension,
      @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut, @NonNull SeekBar seekBar,
      @NonNull TextView textView, @NonNull TextView tvFadeIn, @NonNull TextView tvFadeInValue,
      @NonNull TextView tvFadeOut, @NonNull TextView tvFadeOutValue, @NonNull TextView tvHeader,
      @NonNull TextView tvVideoEndTime, @NonNull TextView tvVideoStartTime,
      @NonNull View viewCenter, @NonNull View viewCenterLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnPlayPause = btnPlayPause;
    this.constraintLayout = constraintLayout;
    this.controller = controller;
    this.ivFadeIn = ivFadeIn;
    this.ivFadeOut = ivFadeOut;
    this.labelFade = labelFade;
    this.layoutFade = layoutFade;
    this.playerControlView = playerControlView;
    this.rcvExtension = rcvExtension;
    this.sbFadeIn = sbFadeIn;
    this.sbFadeOut = sbFadeOut;
    this.seekBar = seekBar;
    this.textView = textView;
    this.tvFadeIn = tvFadeIn;
    this.tvFadeInValue = tvFadeInValue;
    this.tvFadeOut = tvFadeOut;
    this.tvFadeOutValue = tvFadeOutValue;
    this.tvHeader = tvHeader;
    this.tvVideoEndTime = tvVideoEndTime;
    this.tvVideoStartTime = tvVideoStartTime;
    this.viewCenter = viewCenter;
    this.viewCenterLabel = viewCenterLabel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelroLinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelroLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // done by hand below, so the returned root is the inflated view whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_video_to_audio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root may already sit in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPelroLinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed
      // and every later lookup is skipped.
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.controller;
      CardView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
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

      id = R.id.layout_fade;
      ConstraintLayout layoutFade = ViewBindings.findChildViewById(rootView, id);
      if (layoutFade == null) {
        break missingId;
      }

      // For example, if btn_back through layout_fade are all found but playerControlView is
      // absent, the break leaves id at R.id.playerControlView and the nine views already found are
      // dropped.
      id = R.id.playerControlView;
      StyledPlayerView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.rcv_extension;
      RecyclerView rcvExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcvExtension == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // Reached only when all twenty-four lookups succeed; the cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise, and the arguments must follow
      // the private constructor's order.
      return new ActivityPelroLinBinding((ConstraintLayout) rootView, btnBack, btnExport,
          btnPlayPause, constraintLayout, controller, ivFadeIn, ivFadeOut, labelFade, layoutFade,
          playerControlView, rcvExtension, sbFadeIn, sbFadeOut, seekBar, textView, tvFadeIn,
          tvFadeInValue, tvFadeOut, tvFadeOutValue, tvHeader, tvVideoEndTime, tvVideoStartTime,
          viewCenter, viewCenterLabel);
    }
    // An example message is "Missing required view with ID:
    // com.norderel.addmusictovideo:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not made to catch it; getResourceName turns
    // the integer id into its package-qualified name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
