/*
 * Binds the item_video_creation row: a ConstraintLayout root holding an ImageView, a FrameLayout,
 * an AppCompatImageView, a nested ConstraintLayout and two TextViews. Instances come from two
 * paths. One is bind, reached from either inflate overload, which requires all six children. The
 * other is a public constructor for callers that already hold four of the views; it looks up the
 * remaining two itself. Every path goes through the private constructor, which also fills the
 * public root field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemVideoCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ConstraintLayout selectedLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTime;

  private ItemVideoCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivImage,
      @NonNull ConstraintLayout selectedLayout, @NonNull TextView tvIndex,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.frameLayout = frameLayout;
    this.ivImage = ivImage;
    this.selectedLayout = selectedLayout;
    this.tvIndex = tvIndex;
    this.tvTime = tvTime;
    // root and getRoot both return the same ConstraintLayout, so either name reaches the row.
    this.root = rootView;
  }

  /** The root, under the name creationlist/VideoListAdapter reads. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * For creationlist/VideoListAdapter, which finds the row's views itself; it does not keep the
   * selection views, so they are looked up here.
   */
  public ItemVideoCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivImage, @NonNull TextView tvTime) {
    // findViewById searches the root and its descendants. Unlike bind, it throws nothing when an
    // id is absent, and whatever it returns is stored as is. The two casts assume the found views
    // are a ConstraintLayout and a TextView.
    this(rootView, btnMore, frameLayout, ivImage,
        (ConstraintLayout) rootView.findViewById(R.id.selected_layout),
        (TextView) rootView.findViewById(R.id.tv_index), tvTime);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The row has already been added to the parent at this point when attachToParent was true. A
    // failure in bind still leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemVideoCreationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Six ids are checked starting with btn_more. The first absent one ends the block and is the
      // only one reported.
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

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

      // Path used by bind: every child here has been checked. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemVideoCreationBinding((ConstraintLayout) rootView, btnMore, frameLayout, ivImage,
          selectedLayout, tvIndex, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
