/*
 * Full-screen, non-cancelable error dialog with two optional message lines and an OK button.
 * ErrorDialogFactory.newInstance stores both texts in the arguments under two keys. onInitViews
 * reads them back and replaces a TextView's layout text only when its string is non-null and
 * non-empty. onAttach looks for an ErrorDialogListener, and onStart turns off cancelation.
 */
package app.confirmdialog;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.binding.ErrorDialogBinding;
import app.click.ActionClickListener2;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import com.supereffect.musictovideo.videoeditor.R;

public final class ErrorDialog extends BindingDialogFragment {
  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_error, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = AppUtils.findViewByIdRecursive(root, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = AppUtils.findViewByIdRecursive(root, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = AppUtils.findViewByIdRecursive(root, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ErrorDialogBinding((FrameLayout) root, btnOk, tvFirst, tvSecond);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A plain constructor leaves no arguments, so nothing is replaced. Example: with arguments "Disk
   * full" and "", tvFirst shows "Disk full" and tvSecond keeps its layout text.
   */
  @Override
  public void onInitViews(Bundle savedInstanceState) {
    BaseBundle args = getArguments();
    if (args != null) {
      String desFirst = args.getString("arg_des_first");
      // hasText acts as a flag: 1 sets the text and 0 skips it. It starts at 1, drops to 0 for an
      // empty first string, and is recomputed for the second string.
      int hasText = 1;
      if (desFirst != null) {
        if (desFirst.length() <= 0) {
          hasText = 0;
        }
        if (hasText != 0) {
          ((ErrorDialogBinding) getBinding()).tvFirst.setText(desFirst);
        }
      }

      String desSecond = args.getString("arg_des_second");
      if (desSecond != null) {
        hasText = desSecond.length() > 0? 1 : 0;
        if (hasText != 0) {
          ((ErrorDialogBinding) getBinding()).tvSecond.setText(desSecond);
        }
      }
    }
  }

  @Override
  public void setupListeners() {
    ((ErrorDialogBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener2(3, this));
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  /**
   * Looks for a listener on the context first, then on the fragment from requireParentFragment().
   * If neither implements ErrorDialogListener, listener stays unset.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      if (context instanceof ErrorDialogListener) {
        listener = (ErrorDialogListener) context;
      } else {
        Fragment parent = requireParentFragment();
        if (parent instanceof ErrorDialogListener) {
          listener = (ErrorDialogListener) parent;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Applied on every start, so back presses and outside taps never dismiss the dialog, even when
    // it is shown again.
    setCancelable(false);
  }

  /** The editor's tools open the dialog without texts. */
  public static ErrorDialog newInstance() {
    return ErrorDialogFactory.newEmptyInstance();
  }

  /**
   * Gives the same result as newInstance: both pass empty strings, so the layout's own texts stay
   * in place.
   */
  public static ErrorDialog newEmptyInstance() {
    return ErrorDialogFactory.newEmptyInstance();
  }

  public interface ErrorDialogListener {
    void onErrorConfirmed();
  }

  public static final class ErrorDialogFactory {
    /**
     * These keys must match the ones onInitViews reads. A null argument is stored as null and
     * later skipped there, just like an empty one.
     */
    public static ErrorDialog newInstance(String desFirst, String desSecond) {
      ErrorDialog fragment = new ErrorDialog();
      fragment.setArguments(BundleKt.bundleOf(
          new Pair<String, Object>("arg_des_first", desFirst),
          new Pair<String, Object>("arg_des_second", desSecond)
      ));
      return fragment;
    }

    public static ErrorDialog newEmptyInstance() {
      return newInstance("", "");
    }
  }

  /**
   * Fixed at 0; nothing in this class reads it.
   */
  public static final int DEFAULT_REQUEST_CODE = 0;
  /**
   * Fixed at 0; nothing in this class reads it.
   */
  public static final int DEFAULT_FLAG = 0;

  /**
   * Assigned only in onAttach; it is null when no listener was found.
   */
  public ErrorDialogListener listener;

}
