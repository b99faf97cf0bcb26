/*
 * Binds the item_audio_creation row: a ConstraintLayout root with a more button, a frame, a
 * rounded song image, and title and duration texts. Instances come from two paths. bind, reached
 * directly or through inflate, checks all five children. The public constructor takes views the
 * caller has already found. Both paths end in the private constructor, which also copies the root
 * into the public root field, so root and getRoot() return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;

public final class ItemAudioCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RoundedImageView ivSong;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Sets root along with rootView, because the final root field must be assigned on every
   * construction path, including the delegating public constructor.
   */
  private ItemAudioCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull FrameLayout frameLayout2, @NonNull RoundedImageView ivSong,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.frameLayout2 = frameLayout2;
    this.ivSong = ivSong;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.root = rootView;
  }

  /** The root, under the name creationlist/AudioListAdapter reads. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * For creationlist/AudioListAdapter, which finds the row's views itself; it does not keep
   * frameLayout2, so it is looked up here.
   */
  public ItemAudioCreationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull RoundedImageView ivSong, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    // None of the passed views is checked and no missing-view exception is thrown here. The frame
    // is found with the root's own findViewById rather than ViewBindings.
    this(rootView, btnMore, (FrameLayout) rootView.findViewById(R.id.frameLayout2), ivSong,
        tvDuration, tvTitle);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from the container, while attaching happens only
    // through addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCreationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so leaving the block leaves it on the first child not found.
    // The order is btn_more, frameLayout2, iv_song, tv_duration, tv_title.
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_song;
      RoundedImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemAudioCreationBinding((ConstraintLayout) rootView, btnMore, frameLayout2, ivSong,
          tvDuration, tvTitle);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // the child, for example the tv_title entry if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
