/*
 * Wraps the dialog_unlock_vip_effect layout in an object holding its FrameLayout root and five
 * typed children: two ConstraintLayouts, a FrameLayout, a LinearLayout and a TextView. inflate
 * produces the view tree and hands it to bind. bind finds each child below the root, throws if one
 * is absent, and otherwise builds the instance through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogUnlockVipEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnVip;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvVip;

  private DialogUnlockVipEffectBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull ConstraintLayout btnVip, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnVip = btnVip;
    this.layoutContent = layoutContent;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockVipEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockVipEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The LayoutInflater's context decides which theme and resources the inflated views use.
    View root = inflater.inflate(R.layout.dialog_unlock_vip_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockVipEffectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If btn_become_vip and btn_close are found but btn_vip is not, the break leaves id at
    // R.id.btn_vip. The later lookups for layout_content and tv_vip never run.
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

      id = R.id.btn_vip;
      ConstraintLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new DialogUnlockVipEffectBinding((FrameLayout) rootView, btnBecomeVip, btnClose,
          btnVip, layoutContent, tvVip);
    }
    // Throwing instead of returning null means callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
