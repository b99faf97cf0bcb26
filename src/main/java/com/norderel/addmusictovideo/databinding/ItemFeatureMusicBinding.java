/*
 * Holds a tag row's root, image and name views for an adapter to bind. It performs no lookups and
 * keeps only what its constructor receives.
 */
package com.norderel.addmusictovideo.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of R.layout.item_feature_music (a tag row); the adapter looks them up itself.
 */
public final class ItemFeatureMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvName;

  public ItemFeatureMusicBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  /**
   * Returns the row's root typed as LinearLayout; it is the same object as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
