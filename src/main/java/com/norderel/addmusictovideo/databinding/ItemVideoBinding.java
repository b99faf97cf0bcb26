/*
 * Binds the item_video row: a ConstraintLayout root holding a FrameLayout, an AppCompatImageView,
 * a nested ConstraintLayout and two TextViews. Both inflate overloads finish in bind. bind
 * resolves the five children one by one, leaves the block at the first absent id and reports it in
 * a NullPointerException. A binding is built only when all five are present.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * The row's outer layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * A ConstraintLayout distinct from the root, found by the selected_layout id.
   */
  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTime;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout selectedLayout, @NonNull TextView tvIndex,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivImage = ivImage;
    this.selectedLayout = selectedLayout;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, because adding the view is done in
    // the next step.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Five lookups in a fixed order. With both iv_image and tv_time absent, the error names
      // iv_image, since the search stops there.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      // findChildViewById searches below the root, so this finds the nested layout and cannot
      // return the root itself.
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The nested selectedLayout is passed
      // separately from it.
      return new ItemVideoBinding((ConstraintLayout) rootView, frameLayout, ivImage, selectedLayout,
          tvIndex, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
