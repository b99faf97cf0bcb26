/*
 * Holds the feedback screen's root, its back and submit controls and a single EditText. The class
 * exposes that EditText under two field names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_feedback that FeedbackActivity keeps; it looks them up itself.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edtInput;

  /** ActionClickListener3's name for edtInput. */
  @NonNull
  public final EditText edtFeedback;

  public FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack,
      @NonNull TextView btnSubmit,
      @NonNull EditText edtInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtInput = edtInput;
    // edtFeedback receives the same reference as edtInput. Both fields therefore name one
    // EditText, so text or listeners set through either affect the same view.
    this.edtFeedback = edtInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
