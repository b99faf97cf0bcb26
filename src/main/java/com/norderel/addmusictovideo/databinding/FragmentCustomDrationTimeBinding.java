/*
 * Binds the fragment_custom_dration_time layout to typed fields for five required children under a
 * ConstraintLayout root. inflate creates the tree from the resource and passes it to bind. bind
 * resolves each child by id in a fixed order. It either builds the instance through the private
 * constructor or throws a NullPointerException naming the first absent id.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentCustomDrationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under btn_custom_ok must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnCustomOk;

  @NonNull
  public final FrameLayout btnDown;

  @NonNull
  public final FrameLayout btnPlus;

  /**
   * The binding only exposes this EditText; reading or parsing its text is left to callers.
   */
  @NonNull
  public final EditText edtCustomValue;

  @NonNull
  public final LinearLayout layoutCustom;

  private FragmentCustomDrationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCustomOk, @NonNull FrameLayout btnDown, @NonNull FrameLayout btnPlus,
      @NonNull EditText edtCustomValue, @NonNull LinearLayout layoutCustom) {
    this.rootView = rootView;
    this.btnCustomOk = btnCustomOk;
    this.btnDown = btnDown;
    this.btnPlus = btnPlus;
    this.edtCustomValue = edtCustomValue;
    this.layoutCustom = layoutCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDrationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDrationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned root stays this layout's root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_custom_dration_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDrationTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_custom_ok;
      TextView btnCustomOk = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomOk == null) {
        break missingId;
      }

      id = R.id.btn_down;
      FrameLayout btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      FrameLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edt_custom_value;
      EditText edtCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomValue == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      // The cast is the only type check on the root: a root of another type passes every lookup
      // and then fails here.
      return new FragmentCustomDrationTimeBinding((ConstraintLayout) rootView, btnCustomOk, btnDown,
          btnPlus, edtCustomValue, layoutCustom);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
