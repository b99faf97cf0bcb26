/*
 * Binds the arrange-audio item layout, rooted in a ConstraintLayout, to five required children:
 * two ImageViews, a FrameLayout and two TextViews. Callers get an instance either from inflate,
 * which inflates the layout and then delegates, or by passing an already inflated root to bind.
 * bind checks each child in turn and builds the object only when all five exist. The first absent
 * child ends binding with an exception naming it.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemArrangeAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivDrag;

  /**
   * The swap_layout view must be a FrameLayout in this layout; another view type under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout swapLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ItemArrangeAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView ivDrag, @NonNull FrameLayout swapLayout, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivDrag = ivDrag;
    this.swapLayout = swapLayout;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params suited to that
    // parent, without adding it yet.
    View root = inflater.inflate(R.layout.item_arrange_audio, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent is allowed only when it is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeAudioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // If a lookup returns null, the block exits with id naming that view. With only tv_duration
    // absent, btn_play, iv_drag and swap_layout are found first and the message names tv_duration.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.swap_layout;
      FrameLayout swapLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all five views are found; the root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemArrangeAudioBinding((ConstraintLayout) rootView, btnPlay, ivDrag, swapLayout,
          tvDuration, tvTitle);
    }
    // getResourceName converts the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
