/*
 * Binds the item_text_shadow row: a ConstraintLayout root with an ImageView and an
 * AppCompatTextView. The inflate overloads delegate to bind. bind reuses the root itself as
 * cstPhotoView and looks up only the two children, throwing on the first that is absent.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemTextShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout cstPhotoView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemTextShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cstPhotoView, @NonNull ImageView ivCurrent,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.cstPhotoView = cstPhotoView;
    this.ivCurrent = ivCurrent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextShadowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root is taken by cast, not by id lookup, because findChildViewById searches only
      // beneath the root. This line runs before any lookup, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      ConstraintLayout cstPhotoView = (ConstraintLayout) rootView;

      // Only iv_current and tvText are searched, in that order, and only these two ids can appear
      // in the error.
      id = R.id.iv_current;
      ImageView ivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cstPhotoView, so getRoot and
      // cstPhotoView return the same view.
      return new ItemTextShadowBinding((ConstraintLayout) rootView, cstPhotoView, ivCurrent,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
