/*
 * Wraps the fragment_edit_text layout, whose root is a ConstraintLayout, and exposes only that
 * root: the binding declares no child view fields, so bind does no lookups.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norderel.addmusictovideo.R;

public final class FragmentEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEditTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTextBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null root fails here with the message
    // "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new FragmentEditTextBinding((ConstraintLayout) rootView);
  }
}
