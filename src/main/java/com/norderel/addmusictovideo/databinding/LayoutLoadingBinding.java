/*
 * Wraps the root of an included loading layout so that a parent binding can hold it; bind is the
 * only way to create it.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;

/**
 * Binding of the included layout_loading layout: just its root view.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView; a root that is not a
    // FrameLayout throws ClassCastException in the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutLoadingBinding((FrameLayout) rootView);
  }
}
