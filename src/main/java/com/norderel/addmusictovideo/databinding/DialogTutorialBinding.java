/*
 * Wraps the dialog_tutorial layout in an object holding its FrameLayout root, a FrameLayout
 * button, a ScrollViewWithMaxHeight and a header TextView. Both inflate overloads end in bind,
 * which finds the three children and builds the instance through the private constructor.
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
import com.norderel.addmusictovideo.customview.ScrollViewWithMaxHeight;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnGotIt;

  /**
   * The field is typed as ScrollViewWithMaxHeight, so the view with id nst must be that class. A
   * plain ScrollView there would make the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ScrollViewWithMaxHeight nst;

  @NonNull
  public final TextView tvHeader;

  private DialogTutorialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnGotIt,
      @NonNull ScrollViewWithMaxHeight nst, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.nst = nst;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from
    // the parent without adding the view. The root keeps those params if it is added later.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      FrameLayout btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.nst;
      ScrollViewWithMaxHeight nst = ViewBindings.findChildViewById(rootView, id);
      if (nst == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DialogTutorialBinding((FrameLayout) rootView, btnGotIt, nst, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
