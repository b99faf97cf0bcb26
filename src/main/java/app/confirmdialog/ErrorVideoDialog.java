/*
 * Full-screen error dialog built from the video error layout, with one OK button. createBinding
 * requires btn_ok and wraps it with the FrameLayout root. setupListeners attaches a listener with
 * code 3 to it. onAttach takes the context as ErrorVideoListener.
 */
package app.confirmdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.FrameLabelBinding;
import app.click.SecondaryClickListener;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import timber.log.Timber;

import com.supereffect.musictovideo.videoeditor.R;

public final class ErrorVideoDialog extends BindingDialogFragment {
  public static final int DEFAULT_REQUEST_CODE = 0;

  public ErrorVideoListener listener;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_error_video, null, false);
    TextView btnOk = AppUtils.findViewByIdRecursive(root, R.id.btn_ok);
    // Thrown during createBinding, so a layout lacking btn_ok fails at once with the id's resource
    // name.
    if (btnOk == null) {
      String missingId = root.getResources().getResourceName(R.id.btn_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameLabelBinding((FrameLayout) root, btnOk);
  }

  @Override
  public void setupListeners() {
    ((FrameLabelBinding) getBinding()).btnOk.setOnClickListener(new SecondaryClickListener(3, this));
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // With a non-matching context, the ClassCastException is logged through Timber and listener
      // is left unassigned.
      listener = (ErrorVideoListener) context;
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  public interface ErrorVideoListener {
    void onErrorVideoConfirmed();
  }
}
