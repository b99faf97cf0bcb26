/*
 * Gives typed access to the dialog_disclaimer layout: a FrameLayout root and one required "got it"
 * text view. The inflate overloads build the layout and pass the root to bind, which checks the
 * text view and exposes the root both as getRoot() and as the root field.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class DialogDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final FrameLayout root;

  /**
   * This constructor is public, so a binding can be built from existing views without the id check
   * that bind performs.
   */
  public DialogDisclaimerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGotIt,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // root is the cast layout root itself, not a looked-up child, so a root that is not a
      // FrameLayout throws ClassCastException here, after btn_got_it has been found.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogDisclaimerBinding((FrameLayout) rootView, btnGotIt, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
