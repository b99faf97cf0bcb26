/*
 * Gives typed access to the dialog_become_vip layout: a ConstraintLayout button, a close frame,
 * content and loading containers, two text views and a plain view. The inflate overloads build the
 * layout and pass its root to bind. bind looks up all eight children in a fixed order, and the
 * first one it cannot find ends binding with a NullPointerException. A returned binding therefore
 * holds non-null references to every field, and callers can switch between layoutContent and
 * layoutLoading without null checks.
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

public final class DialogBecomeVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutLoading;

  @NonNull
  public final LinearLayout lnBecomeVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVip;

  /**
   * Typed as a plain View, so the layout may use any widget class under R.id.view and the lookup
   * still matches it.
   */
  @NonNull
  public final View view;

  private DialogBecomeVipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose,
      @NonNull LinearLayout layoutContent, @NonNull CardView layoutLoading,
      @NonNull LinearLayout lnBecomeVip, @NonNull TextView tvContent, @NonNull TextView tvVip,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.lnBecomeVip = lnBecomeVip;
    this.tvContent = tvContent;
    this.tvVip = tvVip;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_become_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if btn_become_vip and btn_close are found but
    // layout_content is missing, id equals R.id.layout_content at the break, and the message names
    // it while the remaining five ids go unchecked.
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

      id = R.id.ln_become_vip;
      LinearLayout lnBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (lnBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight lookups succeed, so a root of another
      // type with every child present still fails, with ClassCastException.
      return new DialogBecomeVipBinding((FrameLayout) rootView, btnBecomeVip, btnClose,
          layoutContent, layoutLoading, lnBecomeVip, tvContent, tvVip, view);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
