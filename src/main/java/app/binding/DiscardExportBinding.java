/*
 * Keeps the discard dialog's root and its two FrameLayout buttons as final fields, each set once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_discard_export that DiscardExportDialog keeps; it looks them up itself.
 */
public final class DiscardExportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnNo;

  @NonNull
  public final FrameLayout btnYes;

  /**
   * btnNo and btnYes share the FrameLayout type, so passing them in the wrong order compiles and
   * swaps the two buttons.
   */
  public DiscardExportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnNo, @NonNull
      FrameLayout btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
