/*
 * Holds the exit dialog's root and its two text buttons, purchase and quit, exactly as passed in;
 * getRoot returns the root typed as LinearLayout. Both buttons are TextViews, so swapping the two
 * constructor arguments compiles and silently exchanges them.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_exit_purchase_lifetime that ExitPurchaseDialog keeps; it looks them up itself.
 */
public final class DialogExitPurchaseLifetimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPurchaseLifetime;

  @NonNull
  public final TextView btnQuit;

  public DialogExitPurchaseLifetimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPurchaseLifetime,
      @NonNull TextView btnQuit) {
    this.rootView = rootView;
    this.btnPurchaseLifetime = btnPurchaseLifetime;
    this.btnQuit = btnQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
