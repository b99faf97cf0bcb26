/*
 * Holds typed references to the views of the fragment_edit_time_text layout, rooted at a
 * ConstraintLayout, including one CustomTimeSeekbar from the project's image_to_video sticker
 * package. inflate builds the layout and passes its root to bind. bind resolves eleven children by
 * id in a fixed order, then either returns an instance in which every field is non-null or throws,
 * naming the first missing id. The object keeps no state beyond these references, which never
 * change after construction.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;

public final class FragmentEditTimeTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnPlusLeft;

  @NonNull
  public final FrameLayout btnPlusRight;

  @NonNull
  public final FrameLayout btnReduceLeft;

  @NonNull
  public final FrameLayout btnReduceRight;

  @NonNull
  public final FrameLayout btnTogglePlay;

  @NonNull
  public final LinearLayout lnCustom;

  /**
   * Typed as the project's CustomTimeSeekbar, so the view at sb_custom_time must be that class or
   * a subclass; otherwise its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTimeSeekbar sbCustomTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private FragmentEditTimeTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnPlusLeft, @NonNull FrameLayout btnPlusRight,
      @NonNull FrameLayout btnReduceLeft, @NonNull FrameLayout btnReduceRight,
      @NonNull FrameLayout btnTogglePlay, @NonNull LinearLayout lnCustom,
      @NonNull CustomTimeSeekbar sbCustomTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvNotice, @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnPlusLeft = btnPlusLeft;
    this.btnPlusRight = btnPlusRight;
    this.btnReduceLeft = btnReduceLeft;
    this.btnReduceRight = btnReduceRight;
    this.btnTogglePlay = btnTogglePlay;
    this.lnCustom = lnCustom;
    this.sbCustomTime = sbCustomTime;
    this.tvEndTime = tvEndTime;
    this.tvNotice = tvNotice;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_time_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all eleven ids, such as an already inflated layout.
   * The root itself is cast to ConstraintLayout only at the return, after all children are found.
   */
  @NonNull
  public static FragmentEditTimeTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the id that was
    // not found.
    missingId: {
      id = R.id.btn_plus_left;
      FrameLayout btnPlusLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusLeft == null) {
        break missingId;
      }

      id = R.id.btn_plus_right;
      FrameLayout btnPlusRight = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusRight == null) {
        break missingId;
      }

      id = R.id.btn_reduce_left;
      FrameLayout btnReduceLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceLeft == null) {
        break missingId;
      }

      id = R.id.btn_reduce_right;
      FrameLayout btnReduceRight = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceRight == null) {
        break missingId;
      }

      // An example of the fixed order: if btn_toggle_play and tv_notice are both missing, the four
      // button lookups before this one succeed, the break fires here, and the message names
      // btn_toggle_play.
      id = R.id.btn_toggle_play;
      FrameLayout btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.ln_custom;
      LinearLayout lnCustom = ViewBindings.findChildViewById(rootView, id);
      if (lnCustom == null) {
        break missingId;
      }

      id = R.id.sb_custom_time;
      CustomTimeSeekbar sbCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (sbCustomTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new FragmentEditTimeTextBinding((ConstraintLayout) rootView, btnPlusLeft, btnPlusRight,
          btnReduceLeft, btnReduceRight, btnTogglePlay, lnCustom, sbCustomTime, tvEndTime, tvNotice,
          tvStartTime, tvTotalTime);
    }
    // Resolves the integer id to its package:id/entry resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
