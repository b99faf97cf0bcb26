/*
 * Binds the item_dir layout: a FrameLayout root with background and folder images, a
 * ConstraintLayout and a folder-name text. Its child ids are the same as those
 * ItemAudioFolderBinding resolves, minus tv_number_song. The flow is the same: inflate produces
 * the view tree and hands it to bind, which resolves four children by id and throws on the first
 * one absent.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemDirBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvFolderName;

  /**
   * Private, so instances exist only through bind, after every lookup has returned a view.
   */
  private ItemDirBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivFolder, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatTextView tvFolderName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivFolder = ivFolder;
    this.layoutItem = layoutItem;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from a container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Because id is set just before each search, a break leaves it on the missing child. If
    // iv_folder and tv_folder_name are both absent, iv_folder is reported.
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      AppCompatTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // Requires the bound root to be a FrameLayout; another root type throws ClassCastException
      // here.
      return new ItemDirBinding((FrameLayout) rootView, ivBackground, ivFolder, layoutItem,
          tvFolderName);
    }
    // getResourceName supplies the readable id name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
