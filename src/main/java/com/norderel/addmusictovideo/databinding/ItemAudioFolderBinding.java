/*
 * Binds the item_audio_folder row, whose FrameLayout root holds a background image, a folder
 * image, a ConstraintLayout, and texts for the folder name and song count. inflate builds the view
 * tree from the layout and passes it to bind; bind can also be called on a view inflated
 * elsewhere. bind resolves the five children by id in a fixed order and builds the binding only if
 * every one exists, so no field of a returned instance is null.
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

public final class ItemAudioFolderBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvNumberSong;

  /**
   * Private, so every instance comes out of bind after all five lookups have succeeded.
   */
  private ItemAudioFolderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivFolder,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvFolderName,
      @NonNull AppCompatTextView tvNumberSong) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivFolder = ivFolder;
    this.layoutItem = layoutItem;
    this.tvFolderName = tvFolderName;
    this.tvNumberSong = tvNumberSong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that addView below is the only attach step. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioFolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step records its id before searching, so the exception below names the first missing
    // child in the order iv_background, iv_folder, layout_item, tv_folder_name, tv_number_song.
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

      id = R.id.tv_number_song;
      AppCompatTextView tvNumberSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSong == null) {
        break missingId;
      }

      // The root of the given view must be a FrameLayout; any other type fails the cast with
      // ClassCastException.
      return new ItemAudioFolderBinding((FrameLayout) rootView, ivBackground, ivFolder, layoutItem,
          tvFolderName, tvNumberSong);
    }
    // The numeric id becomes its resource name so the thrown message identifies which child of the
    // layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
