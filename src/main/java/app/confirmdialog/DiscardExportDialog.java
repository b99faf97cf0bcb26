/*
 * Full-screen yes/no dialog about discarding an export. createBinding requires the two buttons.
 * setupListeners gives each button its own listener class. onAttach casts the attaching context to
 * DiscardListener.
 */
package app.confirmdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.DiscardExportBinding;
import app.click.ActionClickListener;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import app.ui.clicks.IndexedClickListener;

import com.supereffect.musictovideo.videoeditor.R;

public final class DiscardExportDialog extends BindingDialogFragment {
  public static final int DEFAULT_REQUEST_CODE = 0;

  /**
   * Null when the attaching context does not implement DiscardListener, because the failed cast is
   * caught.
   */
  public DiscardListener listener;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_discard_export, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_no;
      FrameLayout btnNo = AppUtils.findViewByIdRecursive(root, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      FrameLayout btnYes = AppUtils.findViewByIdRecursive(root, id);
      if (btnYes == null) {
        break missingId;
      }

      return new DiscardExportBinding((FrameLayout) root, btnNo, btnYes);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Both buttons pass code 4 with this dialog; they differ only in listener class.
   */
  @Override
  public void setupListeners() {
    ((DiscardExportBinding) getBinding()).btnNo.setOnClickListener(new ActionClickListener(4, this));
    ((DiscardExportBinding) getBinding()).btnYes.setOnClickListener(new IndexedClickListener(4, this));
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // A context of another type raises a ClassCastException. It is printed and swallowed, so
    // attaching never fails, but listener is left unassigned.
    try {
      listener = (DiscardListener) context;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface DiscardListener {
    void onDiscard();
  }
}
