/*
 * Holds five views of the rating dialog in final fields with a LinearLayoutCompat root; the
 * constructor only stores them, and getRoot returns that root with its own type, so no cast is
 * needed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_rate that RateDialog keeps; it looks them up itself.
 */
public final class RateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnLater;

  @NonNull
  public final FrameLayout btnRate;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvThanks;

  /**
   * The two FrameLayout arguments come back to back, so swapping btnLater and btnRate compiles but
   * wires each name to the other's view.
   */
  public RateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnLater,
      @NonNull FrameLayout btnRate,
      @NonNull MaterialRatingBar ratingBar,
      @NonNull AppCompatTextView tvThanks) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
    this.tvThanks = tvThanks;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
