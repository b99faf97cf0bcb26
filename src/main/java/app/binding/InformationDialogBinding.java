/*
 * Keeps the information dialog's ConstraintLayout root, its CardView button and three TextViews as
 * final fields, each assigned once in the constructor.
 */
package app.binding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_information that InformationDialog keeps; it looks them up itself.
 */
public final class InformationDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ok control is a CardView, not a Button, so it has no setText of its own and takes clicks
   * through ordinary View listeners.
   */
  @NonNull
  public final CardView btnOk;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvBitrate, tvDuration and tvTitle are all TextViews, passed in alphabetical order, so only
   * their position keeps their values apart.
   */
  public InformationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnOk,
      @NonNull TextView tvBitrate,
      @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvBitrate = tvBitrate;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
