/*
 * Holds the survey dialog's views as passed in: a problem section with its list, an input field
 * with a comment label, header, ok and submit frames, a close icon and two LinearLayout sections
 * named describe and regards. getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_survey that SurveyDialogFragment keeps; it looks them up itself.
 */
public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslProblem;

  @NonNull
  public final EditText edtInput;

  /**
   * frHeader, frOk and frSubmit share the FrameLayout type with rootView, so their order in the
   * constructor call decides which field each view lands in.
   */
  @NonNull
  public final FrameLayout frHeader;

  @NonNull
  public final FrameLayout frOk;

  @NonNull
  public final FrameLayout frSubmit;

  @NonNull
  public final ImageView ivClose;

  /**
   * This binding sets no adapter on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rcvProblem;

  @NonNull
  public final LinearLayout rlDescribe;

  @NonNull
  public final LinearLayout rlRegards;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvProblem;

  public DialogSurveyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslProblem,
      @NonNull EditText edtInput,
      @NonNull FrameLayout frHeader,
      @NonNull FrameLayout frOk,
      @NonNull FrameLayout frSubmit,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvProblem,
      @NonNull LinearLayout rlDescribe,
      @NonNull LinearLayout rlRegards,
      @NonNull TextView tvComment,
      @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.cslProblem = cslProblem;
    this.edtInput = edtInput;
    this.frHeader = frHeader;
    this.frOk = frOk;
    this.frSubmit = frSubmit;
    this.ivClose = ivClose;
    this.rcvProblem = rcvProblem;
    this.rlDescribe = rlDescribe;
    this.rlRegards = rlRegards;
    this.tvComment = tvComment;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
