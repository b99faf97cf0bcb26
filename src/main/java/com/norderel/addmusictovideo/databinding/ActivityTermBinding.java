/*
 * Gives typed access to four views of the activity_term layout: inflate builds the view tree and
 * hands it to bind, which finds each required view by id in a fixed order and either returns a
 * binding or throws naming the first missing id.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivityTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvTermAndPolicy;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private ActivityTermBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull View centerView, @NonNull TextView tvAppName, @NonNull TextView tvTermAndPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.centerView = centerView;
    this.tvAppName = tvAppName;
    this.tvTermAndPolicy = tvTermAndPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the id that failed.
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_term_and_policy;
      TextView tvTermAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndPolicy == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityTermBinding((ConstraintLayout) rootView, btnContinue, centerView,
          tvAppName, tvTermAndPolicy);
    }
    // Only the first missing id in check order is reported, for example
    // "com.norderel.addmusictovideo:id/btn_continue".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
