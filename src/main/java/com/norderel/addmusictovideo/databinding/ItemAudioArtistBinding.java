/*
 * Holds typed references to the views of the item_audio_artist layout: a CardView row with an
 * artist image, a ConstraintLayout and four text views. Callers either call inflate, which builds
 * the view tree and passes it to bind, or hand an already inflated view to bind directly. bind
 * looks up all six children by id and constructs the binding only when every one is found. Because
 * the constructor is private, a returned instance never holds a null view.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ItemAudioArtistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivArtist;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final AppCompatTextView tvDash;

  @NonNull
  public final AppCompatTextView tvNumberAlbum;

  @NonNull
  public final AppCompatTextView tvNumberSong;

  @NonNull
  public final AppCompatTextView tvSingerName;

  /**
   * Private, so bind is the only way to get an instance, and every view passed here has already
   * been null-checked.
   */
  private ItemAudioArtistBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivArtist,
      @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvDash,
      @NonNull AppCompatTextView tvNumberAlbum, @NonNull AppCompatTextView tvNumberSong,
      @NonNull AppCompatTextView tvSingerName) {
    this.rootView = rootView;
    this.ivArtist = ivArtist;
    this.layoutItem = layoutItem;
    this.tvDash = tvDash;
    this.tvNumberAlbum = tvNumberAlbum;
    this.tvNumberSong = tvNumberSong;
    this.tvSingerName = tvSingerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_audio_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioArtistBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // absent. If both iv_artist and tv_dash are missing, only iv_artist is reported, because it is
    // checked first.
    missingId: {
      id = R.id.iv_artist;
      AppCompatImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_dash;
      AppCompatTextView tvDash = ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      id = R.id.tv_number_album;
      AppCompatTextView tvNumberAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAlbum == null) {
        break missingId;
      }

      id = R.id.tv_number_song;
      AppCompatTextView tvNumberSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSong == null) {
        break missingId;
      }

      id = R.id.tv_singer_name;
      AppCompatTextView tvSingerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSingerName == null) {
        break missingId;
      }

      // The bound view's root must be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ItemAudioArtistBinding((CardView) rootView, ivArtist, layoutItem, tvDash,
          tvNumberAlbum, tvNumberSong, tvSingerName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the missing layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
