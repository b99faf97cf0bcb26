/*
 * Holds typed references to the item_sticker_package row: a ConstraintLayout root with a CardView,
 * two ImageViews and a FrameLayout. Both inflate overloads end in bind. bind looks up each child
 * by id and passes them to the private constructor, so a binding built this way always has all
 * four child fields set.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemStickerPackageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns ConstraintLayout instead of the plain View
   * the interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvActivate;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout layoutPackage;

  private ItemStickerPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvActivate, @NonNull ImageView ivPackage, @NonNull ImageView ivVip,
      @NonNull FrameLayout layoutPackage) {
    this.rootView = rootView;
    this.cvActivate = cvActivate;
    this.ivPackage = ivPackage;
    this.ivVip = ivVip;
    this.layoutPackage = layoutPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the inflater can still build
    // the row's layout params from it. Attaching is done below only on request, and then parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sticker_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names cv_activate
      // before iv_package, and so on.
      id = R.id.cv_activate;
      CardView cvActivate = ViewBindings.findChildViewById(rootView, id);
      if (cvActivate == null) {
        break missingId;
      }

      id = R.id.iv_package;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_package;
      FrameLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new ItemStickerPackageBinding((ConstraintLayout) rootView, cvActivate, ivPackage,
          ivVip, layoutPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
