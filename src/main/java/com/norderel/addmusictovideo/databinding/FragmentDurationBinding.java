/*
 * Binds the fragment_duration layout to ten typed child fields under a ConstraintLayout root,
 * among them a DurationCustomSeekbar, a CheckBox and a plain View. inflate builds the tree and
 * calls bind. bind resolves each child by id in order and either constructs the binding or throws
 * a NullPointerException naming the first absent id. The constructor is public, so a caller can
 * also build an instance from views it already holds, skipping those checks.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.image_to_video.duration.DurationCustomSeekbar;

public final class FragmentDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final CheckBox cbUseSongDuration;

  @NonNull
  public final LinearLayout layoutParent;

  /**
   * Project-defined seekbar from the image_to_video duration package. The view under sb_duration
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DurationCustomSeekbar sbDuration;

  @NonNull
  public final TextView tvEndDuration;

  @NonNull
  public final TextView tvStartDuration;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Typed as plain View, so any view class under view_overlay satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Public, unlike the other bindings shown, and it does no checking of its own. The NonNull marks
   * are annotations only, so any null passed here is stored as given.
   */
  public FragmentDurationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull TextView btnCustom, @NonNull FrameLayout btnOk,
      @NonNull CheckBox cbUseSongDuration, @NonNull LinearLayout layoutParent,
      @NonNull DurationCustomSeekbar sbDuration, @NonNull TextView tvEndDuration,
      @NonNull TextView tvStartDuration, @NonNull TextView tvTotalDuration,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCustom = btnCustom;
    this.btnOk = btnOk;
    this.cbUseSongDuration = cbUseSongDuration;
    this.layoutParent = layoutParent;
    this.sbDuration = sbDuration;
    this.tvEndDuration = tvEndDuration;
    this.tvStartDuration = tvStartDuration;
    this.tvTotalDuration = tvTotalDuration;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets this layout's root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDurationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The CheckBox is only located here; this binding neither reads nor sets its checked state.
      id = R.id.cb_use_song_duration;
      CheckBox cbUseSongDuration = ViewBindings.findChildViewById(rootView, id);
      if (cbUseSongDuration == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.sb_duration;
      DurationCustomSeekbar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_duration;
      TextView tvEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_duration;
      TextView tvStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the root's only type check and runs after all ten lookups
      // pass.
      return new FragmentDurationBinding((ConstraintLayout) rootView, btnClose, btnCustom, btnOk,
          cbUseSongDuration, layoutParent, sbDuration, tvEndDuration, tvStartDuration,
          tvTotalDuration, viewOverlay);
    }
    // id holds the lookup that failed, and its resource name goes into the message so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
