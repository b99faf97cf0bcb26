/*
 * Wraps the root of an included loading layout, typed as LinearLayoutCompat, so that a parent
 * binding can hold it; instances come only from bind.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding of the included loading_data layout: just its root view.
 */
public final class LoadingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LoadingDataBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDataBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException naming rootView; any other view class
    // makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingDataBinding((LinearLayoutCompat) rootView);
  }
}
