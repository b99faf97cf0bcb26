/*
 * Binds the arrange-video item layout, rooted in a ConstraintLayout, to four required children:
 * two FrameLayouts, an AppCompatImageView and a TextView. inflate inflates the layout and
 * delegates to bind, which looks up each child by id in declaration order. It constructs the
 * binding only when none of the four lookups returns null, and otherwise throws with the name of
 * the first absent id.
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

public final class ItemArrangeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id named frameLayout, the only id in this layout that is written in camel case
   * rather than with underscores.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The iv_image view must be an AppCompatImageView or a subclass, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final FrameLayout swapLayout;

  @NonNull
  public final TextView tvIndex;

  private ItemArrangeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivImage,
      @NonNull FrameLayout swapLayout, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivImage = ivImage;
    this.swapLayout = swapLayout;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrangeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrangeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_arrange_video, parent, false);
    // The only use of parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrangeVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Lookups stop at the first null, and the throw reports only that id. For example, with
    // swap_layout and tv_index both absent, the block exits at swap_layout, the third lookup, and
    // tv_index is never checked.
    missingId: {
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

      id = R.id.swap_layout;
      FrameLayout swapLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapLayout == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new ItemArrangeVideoBinding((ConstraintLayout) rootView, frameLayout, ivImage,
          swapLayout, tvIndex);
    }
    // The resource name, not the integer id, appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
