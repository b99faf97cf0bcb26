/*
 * Wraps the error_data layout, whose root is a LinearLayoutCompat holding a btn_retry TextView.
 * bind looks up only btn_retry and exposes the root twice, once through getRoot and once as
 * layoutError.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ErrorDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayoutCompat layoutError;

  private ErrorDataBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayoutCompat layoutError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // layoutError is the root view itself rather than a child, so it is taken by cast.
      // findChildViewById only searches below the root and would not find it, which means both
      // fields reference one object.
      LinearLayoutCompat layoutError = (LinearLayoutCompat) rootView;

      // Both casts throw ClassCastException if bind gets a view that is not a LinearLayoutCompat.
      // This also holds when another layout binds an included error_data view through this method.
      return new ErrorDataBinding((LinearLayoutCompat) rootView, btnRetry, layoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
