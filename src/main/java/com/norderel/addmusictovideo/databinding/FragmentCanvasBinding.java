/*
 * Binds a LinearLayout-rooted layout containing three FrameLayouts and two RecyclerViews, exposing
 * each as a final field. inflate creates the view tree and delegates to bind, which finds the five
 * children by id in order. If one is absent, bind throws with that view's resource name; otherwise
 * it returns a binding whose fields never change.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentCanvasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final FrameLayout btnWarning;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null when it
   * does.
   */
  private FragmentCanvasBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull FrameLayout btnOk, @NonNull FrameLayout btnWarning,
      @NonNull RecyclerView rvBackground, @NonNull RecyclerView rvRatio) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnWarning = btnWarning;
    this.rvBackground = rvBackground;
    this.rvRatio = rvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters; attaching is done afterwards by
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_close is searched first; if it is absent, no other lookup runs and the message names
      // btn_close.
      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_warning;
      FrameLayout btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvRatio == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after the
      // lookups have passed.
      return new FragmentCanvasBinding((LinearLayout) rootView, btnClose, btnOk, btnWarning,
          rvBackground, rvRatio);
    }
    // The id left by the failing step is turned into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
