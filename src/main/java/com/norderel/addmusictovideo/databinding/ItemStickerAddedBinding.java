/*
 * Binds the item_sticker_added layout to five views: edit and remove buttons, two images and a
 * time text view. inflate builds the tree, bind looks up all five by id in a fixed order, and the
 * private constructor stores them. A binding therefore exists only when every view was found.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemStickerAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvStickerTime;

  private ItemStickerAddedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnEdit,
      @NonNull ImageView btnRemove, @NonNull ImageView ivImage, @NonNull ImageView ivVip,
      @NonNull TextView tvStickerTime) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.ivImage = ivImage;
    this.ivVip = ivVip;
    this.tvStickerTime = tvStickerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent just supplies layout params. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticker_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerAddedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Five lookups run in the order btn_edit, btn_remove, iv_image, iv_vip, tv_sticker_time. For
      // example, if iv_vip is absent, the first three pass, id is left on iv_vip, and
      // tv_sticker_time is never checked.
      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_sticker_time;
      TextView tvStickerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerTime == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemStickerAddedBinding((ConstraintLayout) rootView, btnEdit, btnRemove, ivImage,
          ivVip, tvStickerTime);
    }
    // The name of the first absent view, taken from its id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
