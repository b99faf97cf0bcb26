/*
 * Wraps the dialog_unlock_select_audio layout in an object that keeps its FrameLayout root and six
 * typed children, including a RoundedImageView from the roundedimageview library. The
 * three-argument inflate inflates against an optional parent, attaches by hand if asked, then
 * defers to bind. bind finds the children in a fixed order and constructs the instance. Each field
 * is public and final, so callers read views directly but cannot reassign them.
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

public final class DialogUnlockSelectAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnWatchAd;

  /**
   * The field is declared as RoundedImageView, so the view with id iv_music must be that class or
   * a subclass. Anything else fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivMusic;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutLoading;

  private DialogUnlockSelectAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull ConstraintLayout btnWatchAd, @NonNull RoundedImageView ivMusic,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutLoading) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.ivMusic = ivMusic;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the root's concrete type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_select_audio, parent, false);
    // Runs only after inflation, so the view is fully built when it is added. A null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSelectAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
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

      id = R.id.iv_music;
      RoundedImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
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

      // Argument order must match the constructor's parameter order. Two arguments share the
      // ConstraintLayout type, so swapping them would still compile but bind btnWatchAd to the
      // btn_become_vip view.
      return new DialogUnlockSelectAudioBinding((FrameLayout) rootView, btnBecomeVip, btnClose,
          btnWatchAd, ivMusic, layoutContent, layoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
