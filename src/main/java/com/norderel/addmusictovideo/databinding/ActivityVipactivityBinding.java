/*
 * Gives typed access to the views of the activity_vipactivity layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind, which requires eight views in a
 * fixed order and throws naming the first one missing. The constructor then looks up four more
 * purchase views without any check, so only these may be absent from the layout.
 */
package com.norderel.addmusictovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norderel.addmusictovideo.R;

public final class ActivityVipactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnMonthly;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ImageView btnTutorial;

  @NonNull
  public final LinearLayout btnYearly;

  @NonNull
  public final RecyclerView rvVipFeature;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyFree;

  // The purchase rows VIPActivity switches between (lifetime offer or subscriptions); looked up
  // once the required views above are found.
  @NonNull
  public final LinearLayout layoutPurchaseLifetime;

  @NonNull
  public final LinearLayout layoutPurchaseSub;

  @NonNull
  public final TextView btnPurchaseLifetime;

  @NonNull
  public final TextView tvLifetime;

  /**
   * Private, reached only from bind after the eight required views have been found.
   */
  private ActivityVipactivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnMonthly, @NonNull TextView btnRestore, @NonNull ImageView btnTutorial,
      @NonNull LinearLayout btnYearly, @NonNull RecyclerView rvVipFeature,
      @NonNull TextView tvYearly, @NonNull TextView tvYearlyFree) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMonthly = btnMonthly;
    this.btnRestore = btnRestore;
    this.btnTutorial = btnTutorial;
    this.btnYearly = btnYearly;
    this.rvVipFeature = rvVipFeature;
    this.tvYearly = tvYearly;
    this.tvYearlyFree = tvYearlyFree;
    // findChildViewById gives null when an id is not under rootView and nothing here checks the
    // result, so a layout without one of these four views still binds and that field reads null.
    this.layoutPurchaseLifetime = ViewBindings.findChildViewById(rootView, R.id.layout_purchase_lifetime);
    this.layoutPurchaseSub = ViewBindings.findChildViewById(rootView, R.id.layout_purchase_sub);
    this.btnPurchaseLifetime = ViewBindings.findChildViewById(rootView, R.id.btn_purchase_lifetime);
    this.tvLifetime = ViewBindings.findChildViewById(rootView, R.id.tv_lifetime);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vipactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipactivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed; with
      // btn_back and btn_monthly found but btn_restore absent, id is R.id.btn_restore and the
      // later views are never searched.
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_monthly;
      TextView btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      ImageView btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      LinearLayout btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.rv_vip_feature;
      RecyclerView rvVipFeature = ViewBindings.findChildViewById(rootView, id);
      if (rvVipFeature == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tv_yearly_free;
      TextView tvYearlyFree = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyFree == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the constructor then runs its four unchecked
      // lookups on this same root.
      return new ActivityVipactivityBinding((LinearLayout) rootView, btnBack, btnMonthly,
          btnRestore, btnTutorial, btnYearly, rvVipFeature, tvYearly, tvYearlyFree);
    }
    // Only the first missing id is named, for example
    // "com.norderel.addmusictovideo:id/btn_monthly".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
