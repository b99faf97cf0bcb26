/*
 * Binds the settings screen's layout to typed fields: a LinearLayout root holding a back
 * FrameLayout, a subscribe TextView and six LinearLayout rows. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up each child by id and returns the binding,
 * or throws at the first one missing.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Unlike the other screens here, the root is a LinearLayout, so bind casts to that type and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnDisclaimer;

  @NonNull
  public final LinearLayout btnFeedBack;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnRateThisApp;

  @NonNull
  public final LinearLayout btnShareApp;

  /**
   * Declared as a TextView, not a LinearLayout like the other rows. The layout's btn_subscribe
   * element must therefore be a TextView or subclass, otherwise the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final LinearLayout btnTerms;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout btnDisclaimer, @NonNull LinearLayout btnFeedBack,
      @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnRateThisApp,
      @NonNull LinearLayout btnShareApp, @NonNull TextView btnSubscribe,
      @NonNull LinearLayout btnTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDisclaimer = btnDisclaimer;
    this.btnFeedBack = btnFeedBack;
    this.btnPolicy = btnPolicy;
    this.btnRateThisApp = btnRateThisApp;
    this.btnShareApp = btnShareApp;
    this.btnSubscribe = btnSubscribe;
    this.btnTerms = btnTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; attaching happens
    // next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children in field order and stops at the first missing one; the cast of
   * rootView to LinearLayout comes only after all are found.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_disclaimer;
      LinearLayout btnDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDisclaimer == null) {
        break missingId;
      }

      id = R.id.btn_feed_back;
      LinearLayout btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate_this_app;
      LinearLayout btnRateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateThisApp == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      LinearLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, btnBack, btnDisclaimer,
          btnFeedBack, btnPolicy, btnRateThisApp, btnShareApp, btnSubscribe, btnTerms);
    }
    // Reached only through a break; id still names the failed lookup, which getResourceName
    // expands, so a missing btn_terms gives a message ending in id/btn_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
