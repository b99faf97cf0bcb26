/*
 * Full-screen error notice with a single OK button. createBinding requires only btn_ok and throws
 * with its resource name if it is missing. setupListeners wires the button with code 3, and
 * onAttach searches for an ErrorFileListener.
 */
package app.confirmdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.albetia.ui.ButtonClickListener;
import app.binding.ErrorFileBinding;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import timber.log.Timber;

import com.supereffect.musictovideo.videoeditor.R;

public final class ErrorFileDialog extends BindingDialogFragment {
  public static final int DEFAULT_REQUEST_CODE = 0;

  /**
   * Filled by onAttach; code that reads it must allow for null.
   */
  public ErrorFileListener listener;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_error_file, null, false);
    // A single direct lookup replaces the labeled-block pattern, because only one view is
    // required.
    TextView btnOk = AppUtils.findViewByIdRecursive(root, R.id.btn_ok);
    if (btnOk == null) {
      String missingId = root.getResources().getResourceName(R.id.btn_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ErrorFileBinding((FrameLayout) root, btnOk);
  }

  @Override
  public void setupListeners() {
    ((ErrorFileBinding) getBinding()).btnOk.setOnClickListener(new ButtonClickListener(3, this));
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  /**
   * Tries the context, then the fragment from requireParentFragment(). Because both are instanceof
   * checks, a mismatch just leaves listener unset, and any exception is logged.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      if (context instanceof ErrorFileListener) {
        listener = (ErrorFileListener) context;
      } else {
        // requireParentFragment throws IllegalStateException when this dialog has no parent
        // fragment, so a non-listener context with no parent ends in the catch below.
        Fragment parent = requireParentFragment();
        if (parent instanceof ErrorFileListener) {
          listener = (ErrorFileListener) parent;
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  public interface ErrorFileListener {
    void onConfirm();
  }
}
