/*
 * Gives typed access to the dialog_choose_export_quality layout: a LinearLayout root, a text view
 * and two CardViews for the quality choices, and two further text views. The inflate overloads
 * build the layout and pass the root to bind. bind verifies each child by id and reuses the root
 * itself as btnRoot. Any missing child aborts binding with a NullPointerException that names it.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogChooseExportQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn480p;

  @NonNull
  public final CardView btnFullHd;

  @NonNull
  public final CardView btnHd;

  /**
   * Refers to the same LinearLayout as rootView, so listeners set on btnRoot act on the whole
   * dialog root.
   */
  @NonNull
  public final LinearLayout btnRoot;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private DialogChooseExportQualityBinding(@NonNull LinearLayout rootView, @NonNull TextView btn480p,
      @NonNull CardView btnFullHd, @NonNull CardView btnHd, @NonNull LinearLayout btnRoot,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btn480p = btn480p;
    this.btnFullHd = btnFullHd;
    this.btnHd = btnHd;
    this.btnRoot = btnRoot;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseExportQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseExportQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attachment is left to the addView call, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_export_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseExportQualityBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being tried, so a break names the first absent view; the order is
    // btn_480p, btn_full_hd, btn_hd, textView3, textView4.
    missingId: {
      id = R.id.btn_480p;
      TextView btn480p = ViewBindings.findChildViewById(rootView, id);
      if (btn480p == null) {
        break missingId;
      }

      id = R.id.btn_full_hd;
      CardView btnFullHd = ViewBindings.findChildViewById(rootView, id);
      if (btnFullHd == null) {
        break missingId;
      }

      id = R.id.btn_hd;
      CardView btnHd = ViewBindings.findChildViewById(rootView, id);
      if (btnHd == null) {
        break missingId;
      }

      // btnRoot needs no lookup, so it can never be the view named as missing. This cast runs
      // before textView3 is checked, so a root that is not a LinearLayout throws
      // ClassCastException even when later views are absent.
      LinearLayout btnRoot = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new DialogChooseExportQualityBinding((LinearLayout) rootView, btn480p, btnFullHd,
          btnHd, btnRoot, textView3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
