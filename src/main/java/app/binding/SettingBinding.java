/*
 * Holds the settings screen's two FrameLayout buttons, seven LinearLayout rows and the
 * LinearLayout root as final fields; construction only stores them, and getRoot returns the root
 * typed as LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_setting that SettingActivity keeps; it looks them up itself.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final FrameLayout btnSubscribe;

  @NonNull
  public final LinearLayout btnTerms;

  @NonNull
  public final LinearLayout layoutVip;

  /**
   * Ten arguments, most of them LinearLayouts, with btnSubscribe placed between btnShareApp and
   * btnTerms; the order must follow the parameter list exactly, since a swap of same-typed views
   * still compiles.
   */
  public SettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBack,
      @NonNull LinearLayout btnDisclaimer,
      @NonNull LinearLayout btnFeedBack,
      @NonNull LinearLayout btnPolicy,
      @NonNull LinearLayout btnRateThisApp,
      @NonNull LinearLayout btnShareApp,
      @NonNull FrameLayout btnSubscribe,
      @NonNull LinearLayout btnTerms,
      @NonNull LinearLayout layoutVip) {
    // No null checks are done; a null argument is stored and fails only when used.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDisclaimer = btnDisclaimer;
    this.btnFeedBack = btnFeedBack;
    this.btnPolicy = btnPolicy;
    this.btnRateThisApp = btnRateThisApp;
    this.btnShareApp = btnShareApp;
    this.btnSubscribe = btnSubscribe;
    this.btnTerms = btnTerms;
    this.layoutVip = layoutVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
