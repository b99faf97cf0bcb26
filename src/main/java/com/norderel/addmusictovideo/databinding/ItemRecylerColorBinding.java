/*
 * Binds the item_recyler_color layout to two image views and the root layout. bind looks up the
 * two child views by id, while cstPhotoView is the root itself, so rootView and cstPhotoView refer
 * to the same object.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemRecylerColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView colorPickerView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cstPhotoView;

  @NonNull
  public final ImageView ivCurrent;

  private ItemRecylerColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView colorPickerView, @NonNull ConstraintLayout cstPhotoView,
      @NonNull ImageView ivCurrent) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.cstPhotoView = cstPhotoView;
    this.ivCurrent = ivCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecylerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecylerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. The attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recyler_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecylerColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checks run on color_picker_view first, then on iv_current. The first absent view ends the
      // block and is the one named in the error.
      id = R.id.color_picker_view;
      AppCompatImageView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      // This view is taken from the root itself rather than looked up, so this step can never
      // break out. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cstPhotoView = (ConstraintLayout) rootView;

      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      return new ItemRecylerColorBinding((ConstraintLayout) rootView, colorPickerView,
          cstPhotoView, ivCurrent);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
