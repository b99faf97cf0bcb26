/*
 * Gives typed access to the views of the dialog_access_permission layout: two FrameLayout buttons,
 * a text view and the FrameLayout root. Both inflate overloads build the layout and pass its root
 * to bind. bind finds each required child by id and throws if one is missing, so a returned
 * binding holds every view. Callers holding an already inflated root can call bind directly.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogAccessPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAllow;

  @NonNull
  public final FrameLayout btnRefuse;

  /**
   * This is the same object as rootView, because bind casts the layout root and passes it twice,
   * so root and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvWhyLogin1;

  private DialogAccessPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnAllow, @NonNull FrameLayout btnRefuse, @NonNull FrameLayout root,
      @NonNull AppCompatTextView tvWhyLogin1) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnRefuse = btnRefuse;
    this.root = root;
    this.tvWhyLogin1 = tvWhyLogin1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater use the parent's layout
    // params for the root without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_access_permission, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out reports the first view not found; for example,
    // with btnAllow present and btnRefuse absent, the message names btnRefuse and tv_why_login_1
    // is never looked up.
    missingId: {
      id = R.id.btnAllow;
      FrameLayout btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      FrameLayout btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_why_login_1;
      AppCompatTextView tvWhyLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyLogin1 == null) {
        break missingId;
      }

      return new DialogAccessPermissionBinding((FrameLayout) rootView, btnAllow, btnRefuse, root,
          tvWhyLogin1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
