/*
 * Holds typed references to the views of the fragment_effect layout, rooted at a LinearLayout and
 * holding frame layouts, an image view and a recycler view. bind finds the four children by id in
 * a fixed order and throws with the first missing id's resource name, so a returned instance has
 * no null fields.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class FragmentEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ImageView btnWarning;

  @NonNull
  public final RecyclerView rvEffect;

  /**
   * Public, so code that already holds these views can build an instance without any lookup; it
   * stores the arguments as given without checking them.
   */
  public FragmentEffectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull FrameLayout btnClose, @NonNull ImageView btnWarning, @NonNull RecyclerView rvEffect) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnWarning = btnWarning;
    this.rvEffect = rvEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not parent, is returned. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if only rv_effect is absent, the three button lookups pass, id ends as
    // R.id.rv_effect, and the exception names it. A view of another class at any of these ids
    // throws ClassCastException instead.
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

      id = R.id.btn_warning;
      ImageView btnWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWarning == null) {
        break missingId;
      }

      id = R.id.rv_effect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      return new FragmentEffectBinding((LinearLayout) rootView, btnCheck, btnClose, btnWarning,
          rvEffect);
    }
    // Converts the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
