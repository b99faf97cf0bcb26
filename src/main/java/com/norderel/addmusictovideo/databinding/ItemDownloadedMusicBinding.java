/*
 * Binds the item_downloaded_music row: a ConstraintLayout root with a frame, a play icon, a
 * rounded song image, a VIP icon, and title and duration texts. inflate creates the view tree from
 * the layout and routes it through bind, which searches for the six children by id. A binding is
 * built only when all six are present; otherwise bind throws a NullPointerException naming the
 * first one missing. Because the constructor is private, every instance comes from that checked
 * path.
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

public final class ItemDownloadedMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedImageView ivSong;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so all six views have been confirmed non-null before they are stored.
   */
  private ItemDownloadedMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout4, @NonNull ImageView ivPlay,
      @NonNull RoundedImageView ivSong, @NonNull ImageView ivVip, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout4 = frameLayout4;
    this.ivPlay = ivPlay;
    this.ivSong = ivSong;
    this.ivVip = ivVip;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_downloaded_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedMusicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order frameLayout4, iv_play, iv_song, iv_vip, tv_duration, tv_title, and
    // id tracks the current one. The first missing child ends the block and is the one reported.
    missingId: {
      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_song;
      RoundedImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemDownloadedMusicBinding((ConstraintLayout) rootView, frameLayout4, ivPlay,
          ivSong, ivVip, tvDuration, tvTitle);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
