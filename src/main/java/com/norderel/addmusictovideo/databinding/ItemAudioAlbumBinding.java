/*
 * Binds the audio album item layout, whose root is a CardView, to five required children,
 * including a RoundedImageView from the makeramen library and two AppCompatTextViews. Both inflate
 * overloads produce the view tree and feed its root to bind. bind finds each child by id and
 * builds the instance only when all five are present. Otherwise it throws with the name of the
 * first absent id.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;

public final class ItemAudioAlbumBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root view to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout boxFolder;

  /**
   * iv_folder must be a RoundedImageView in this layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivFolder;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvFolder;

  @NonNull
  public final AppCompatTextView tvSinger;

  private ItemAudioAlbumBinding(@NonNull CardView rootView, @NonNull FrameLayout boxFolder,
      @NonNull RoundedImageView ivFolder, @NonNull ConstraintLayout layoutItem,
      @NonNull AppCompatTextView tvFolder, @NonNull AppCompatTextView tvSinger) {
    this.rootView = rootView;
    this.boxFolder = boxFolder;
    this.ivFolder = ivFolder;
    this.layoutItem = layoutItem;
    this.tvFolder = tvFolder;
    this.tvSinger = tvSinger;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent with attaching off, so the caller attaches the root and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is not attached during
    // inflation.
    View root = inflater.inflate(R.layout.item_audio_album, parent, false);
    if (attachToParent) {
      // A null parent reaches this line only when attachToParent is true, so callers must pair
      // true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Each null lookup breaks out with id pointing at the absent view. For example, if layout_item
    // is the only view absent, box_folder and iv_folder are found first, the block exits on the
    // third lookup, and layout_item is reported.
    missingId: {
      id = R.id.box_folder;
      FrameLayout boxFolder = ViewBindings.findChildViewById(rootView, id);
      if (boxFolder == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      RoundedImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      AppCompatTextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      // All five views were found; the cast still throws ClassCastException if the root view is
      // not a CardView.
      return new ItemAudioAlbumBinding((CardView) rootView, boxFolder, ivFolder, layoutItem,
          tvFolder, tvSinger);
    }
    // getResourceName makes the exception message show the resource name of the absent view
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
