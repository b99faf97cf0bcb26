/*
 * Wraps the dialog_unlock_vip_music layout in an object exposing its FrameLayout root and six
 * required children: two ConstraintLayouts, a FrameLayout, a RoundedImageView, a LinearLayout and
 * a CardView. Callers get it from inflate, which inflates without attaching and then calls bind,
 * or from bind on an existing tree. Either way, the private constructor only receives views that
 * bind has already checked for null.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norderel.addmusictovideo.R;

/**
 * Holds no listeners or other state beyond view references, so each instance stays tied to the one
 * view tree it was bound from.
 */
public final class DialogUnlockVipMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnWatchAd;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutLoading;

  private DialogUnlockVipMusicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull ConstraintLayout btnWatchAd, @NonNull RoundedImageView ivImage,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutLoading) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.ivImage = ivImage;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For when no container exists yet: the root is inflated without parent layout params and is not
   * attached.
   */
  @NonNull
  public static DialogUnlockVipMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockVipMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_vip_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockVipMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in field order, from btn_become_vip to layout_loading. A layout missing only
    // layout_loading still runs five successful searches before it breaks.
    missingId: {
      id = R.id.btn_become_vip;
      ConstraintLayout btnBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeVip == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad;
      ConstraintLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      CardView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found, so a root that is not a
      // FrameLayout raises ClassCastException instead of the missing-view message.
      return new DialogUnlockVipMusicBinding((FrameLayout) rootView, btnBecomeVip, btnClose,
          btnWatchAd, ivImage, layoutContent, layoutLoading);
    }
    // The message uses the resource name rather than the raw integer id, so the missing view can
    // be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
