/*
 * Binds the item_downloaded_music_effect row: a ConstraintLayout root with an image frame, an
 * image, a VIP icon and a name text. inflate builds the tree and passes it to bind, which resolves
 * the four children by id. bind constructs the binding only when all four are found and otherwise
 * throws naming the first one absent.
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

import com.norderel.addmusictovideo.R;

public final class ItemDownloadedMusicEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ItemDownloadedMusicEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImage, @NonNull ImageView ivImage, @NonNull ImageView ivVip,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.ivImage = ivImage;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedMusicEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-derived layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedMusicEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_downloaded_music_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedMusicEffectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is updated ahead of each search in the order frame_image, iv_image, iv_vip, tv_name. On a
    // break it holds the first of these that was not found.
    missingId: {
      id = R.id.frame_image;
      FrameLayout frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemDownloadedMusicEffectBinding((ConstraintLayout) rootView, frameImage, ivImage,
          ivVip, tvName);
    }
    // The missing id is rendered as its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
