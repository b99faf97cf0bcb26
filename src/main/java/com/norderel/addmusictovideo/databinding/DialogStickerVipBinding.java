/*
 * Wraps the dialog_sticker_vip layout in an object that holds its ConstraintLayout root, two
 * CardView buttons and a FrameLayout close control. inflate builds the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind is the only caller of the
 * private constructor, so every instance has all of its fields non-null.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogStickerVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final CardView btnRemoveVipSticker;

  private DialogStickerVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull CardView btnRemoveVipSticker) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnRemoveVipSticker = btnRemoveVipSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static DialogStickerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_sticker_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_become_vip;
      CardView btnBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeVip == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_remove_vip_sticker;
      CardView btnRemoveVipSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveVipSticker == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogStickerVipBinding((ConstraintLayout) rootView, btnBecomeVip, btnClose,
          btnRemoveVipSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
