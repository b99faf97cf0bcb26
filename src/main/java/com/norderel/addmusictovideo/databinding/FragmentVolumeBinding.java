/*
 * Binds the volume layout, whose root is a LinearLayout, to four required child views: two
 * FrameLayout buttons, an ImageView and a TextView. inflate creates the view tree and hands its
 * root to bind. bind either finds all four children and builds the object, or throws naming the
 * first id it could not find.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final TextView tvValue;

  private FragmentVolumeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull FrameLayout btnClose, @NonNull ImageView ivVolume, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.ivVolume = ivVolume;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_volume, parent, false);
    // A null parent with attachToParent true would be dereferenced here, so that combination must
    // not be passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Lookups run in field order, and any null exits this block with id set to that view. For
    // example, if tv_value is the only view absent, the first three succeed and the throw reports
    // tv_value.
    missingId: {
      id = R.id.btn_check;
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new FragmentVolumeBinding((LinearLayout) rootView, btnCheck, btnClose, ivVolume,
          tvValue);
    }
    // The full resource name, not the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
