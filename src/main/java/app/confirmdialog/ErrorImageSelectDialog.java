/*
 * Full-screen, non-cancelable error dialog built from the image-select error layout, with one OK
 * button. The binding holds the root and btn_ok. onAttach casts the context to
 * ErrorImageSelectListener, and setupListeners wires OK with code 3.
 */
package app.confirmdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.FrameTextBinding;
import app.click.ActionClickListener3;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import timber.log.Timber;

import com.supereffect.musictovideo.videoeditor.R;

public final class ErrorImageSelectDialog extends BindingDialogFragment {
  public static final int DEFAULT_REQUEST_CODE = 0;

  public ErrorImageSelectListener listener;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_error_image_select, null, false);
    TextView btnOk = AppUtils.findViewByIdRecursive(root, R.id.btn_ok);
    if (btnOk == null) {
      String missingId = root.getResources().getResourceName(R.id.btn_ok);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameTextBinding((FrameLayout) root, btnOk);
  }

  @Override
  public void setupListeners() {
    ((FrameTextBinding) getBinding()).btnOk.setOnClickListener(new ActionClickListener3(3, this));
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // A context without the interface throws a ClassCastException here; it is logged through
      // Timber and listener stays unassigned.
      listener = (ErrorImageSelectListener) context;
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Set on each start, so back presses and outside taps cannot close the dialog.
    setCancelable(false);
  }

  public interface ErrorImageSelectListener {
    void onImageSelectErrorConfirm();
  }
}
