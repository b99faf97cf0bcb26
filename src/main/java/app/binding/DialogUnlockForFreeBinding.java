/*
 * Holds the unlock dialog's FrameLayout root and six child views as final fields, which the
 * constructor fills once from views the caller has already found. Nothing here inflates a layout
 * or looks a view up, so code reads exactly the objects that were passed in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_unlock_for_free that UnlockForFreeDialog keeps; it looks them up itself.
 */
public final class DialogUnlockForFreeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout btnBecomeVip;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final ConstraintLayout btnWatchAd;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CardView layoutLoading;

  @NonNull
  public final TextView tvEffectName;

  /**
   * btnBecomeVip and btnWatchAd are both ConstraintLayouts, so passing them in swapped positions
   * still compiles and puts each button in the other's field.
   */
  public DialogUnlockForFreeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout
      btnBecomeVip, @NonNull FrameLayout btnClose, @NonNull ConstraintLayout btnWatchAd, @NonNull
      LinearLayout layoutContent, @NonNull CardView layoutLoading, @NonNull TextView tvEffectName) {
    this.rootView = rootView;
    this.btnBecomeVip = btnBecomeVip;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.tvEffectName = tvEffectName;
  }

  /**
   * The return type is FrameLayout rather than View, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
