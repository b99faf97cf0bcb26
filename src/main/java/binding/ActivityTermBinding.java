/*
 * Groups the terms screen's views as final fields, so the activity reaches them through one
 * object; getRoot hands back the top ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_term that TermActivity keeps; it looks them up itself.
 */
public final class ActivityTermBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView tvTermAndPolicy;

  /**
   * Stores each argument as passed, without checks, so the caller must hand over the views in this
   * order.
   */
  public ActivityTermBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull View centerView, @NonNull TextView tvTermAndPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.centerView = centerView;
    this.tvTermAndPolicy = tvTermAndPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
