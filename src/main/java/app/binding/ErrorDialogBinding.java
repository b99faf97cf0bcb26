/*
 * Stores the error dialog's root and its three TextViews as final fields, each assigned once in
 * the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_error that ErrorDialog keeps; it looks them up itself.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * All three arguments after the root are TextViews, so only their order tells btnOk, tvFirst and
   * tvSecond apart, and a swapped call still compiles.
   */
  public ErrorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnOk,
      @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
