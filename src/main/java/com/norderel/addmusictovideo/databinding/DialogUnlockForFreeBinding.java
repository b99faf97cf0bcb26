/*
 * Wraps the dialog_unlock_for_free layout in an object exposing its FrameLayout root and seven
 * typed children: two ConstraintLayout buttons, a FrameLayout close control, a LinearLayout
 * content area, a CardView loading panel and two TextViews. inflate creates the tree and calls
 * bind, which finds each child under the root and passes them in declaration order to the private
 * constructor. The constructor is private and bind returns only after every lookup succeeds, so
 * callers can use any field without null checks.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogUnlockForFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnWatchAd;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutLoading and layoutContent are separate children and both are required, so the layout
   * must contain each one even if it is hidden at runtime.
   */
  @NonNull
  public final CardView layoutLoading;

  @NonNull
  public final TextView tvEffectName;

  @NonNull
  public final TextView tvVip;

  private DialogUnlockForFreeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull ConstraintLayout btnWatchAd, @NonNull LinearLayout layoutContent,
      @NonNull CardView layoutLoading, @NonNull TextView tvEffectName, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.tvEffectName = tvEffectName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockForFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockForFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_for_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockForFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is declared outside the labeled block, so the value set just before a failed lookup
    // survives the break. If btn_watch_ad and tv_vip are both absent, id still holds
    // R.id.btn_watch_ad because the block stops at the third lookup.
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

      id = R.id.tv_effect_name;
      TextView tvEffectName = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new DialogUnlockForFreeBinding((FrameLayout) rootView, btnBecomeVip, btnClose,
          btnWatchAd, layoutContent, layoutLoading, tvEffectName, tvVip);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
