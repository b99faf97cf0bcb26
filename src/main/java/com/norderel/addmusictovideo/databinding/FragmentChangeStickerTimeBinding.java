/*
 * Binds the fragment_change_sticker_time layout to typed fields. inflate builds the view tree from
 * the layout resource. bind then looks up thirteen required children by id and passes them, with
 * the ConstraintLayout root, to the private constructor. Callers reach the views only through the
 * returned instance, whose fields are final and set once. Binding fails fast with a
 * NullPointerException naming the first absent id, so the layout's ids and view types must match
 * the fields here.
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

public final class FragmentChangeStickerTimeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnOk;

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
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * The view under sb_custom_time must be this CustomTimeSeekbar class or a subclass, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomTimeSeekbar sbCustomTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so every instance comes from bind after each of the thirteen children has been
   * checked non-null.
   */
  private FragmentChangeStickerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout btnOk, @NonNull FrameLayout btnPlusLeft,
      @NonNull FrameLayout btnPlusRight, @NonNull FrameLayout btnReduceLeft,
      @NonNull FrameLayout btnReduceRight, @NonNull FrameLayout btnTogglePlay,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutHeader,
      @NonNull CustomTimeSeekbar sbCustomTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnPlusLeft = btnPlusLeft;
    this.btnPlusRight = btnPlusRight;
    this.btnReduceLeft = btnReduceLeft;
    this.btnReduceRight = btnReduceRight;
    this.btnTogglePlay = btnTogglePlay;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.sbCustomTime = sbCustomTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeStickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeStickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the parent only supplies layout
    // params. With attach true, inflate would return the parent, and bind must receive this
    // layout's own root. Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.fragment_change_sticker_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeStickerTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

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

      id = R.id.btn_toggle_play;
      FrameLayout btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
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

      return new FragmentChangeStickerTimeBinding((ConstraintLayout) rootView, btnClose, btnOk,
          btnPlusLeft, btnPlusRight, btnReduceLeft, btnReduceRight, btnTogglePlay, layoutContent,
          layoutHeader, sbCustomTime, tvEndTime, tvStartTime, tvTotalTime);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
