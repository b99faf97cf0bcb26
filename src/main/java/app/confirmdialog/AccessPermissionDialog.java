/*
 * Full-screen dialog asking the user to grant a permission, with allow and refuse buttons.
 * createBinding inflates the layout and requires four views before building the binding.
 * onInitViews fills in the message and setupListeners wires the two buttons. Both read getBinding
 * and cast it to AccessPermissionBinding, so they rely on createBinding having produced that type.
 */
package app.confirmdialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.binding.AccessPermissionBinding;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import app.click.ViewClickDispatcher;
import app.ui.ClickHandler;

import com.supereffect.musictovideo.videoeditor.R;

public final class AccessPermissionDialog extends BindingDialogFragment {
  /**
   * Fixed at 0; nothing in this class reads it.
   */
  public static final int DEFAULT_REQUEST_CODE = 0;

  public final boolean fullScreen = true;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_access_permission, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAllow;
      FrameLayout btnAllow = AppUtils.findViewByIdRecursive(root, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      FrameLayout btnRefuse = AppUtils.findViewByIdRecursive(root, id);
      if (btnRefuse == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout.
      FrameLayout rootView = (FrameLayout) root;

      id = R.id.tv_msg_request_permission;
      TextView tvMsgRequestPermission = AppUtils.findViewByIdRecursive(root, id);
      if (tvMsgRequestPermission == null) {
        break missingId;
      }

      id = R.id.tv_why_login_1;
      AppCompatTextView tvWhyLogin1 = AppUtils.findViewByIdRecursive(root, id);
      if (tvWhyLogin1 == null) {
        break missingId;
      }

      return new AccessPermissionBinding(rootView, btnAllow, btnRefuse, rootView,
          tvMsgRequestPermission);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The message string takes one format argument, filled with the app name string, so the shown
   * text names the app.
   */
  @Override
  public void onInitViews(Bundle savedInstanceState) {
    ((AccessPermissionBinding) getBinding()).tvMsgRequestPermission
        .setText(getString(R.string.msg_request_permission, getString(com.karumi.dexter.R.string.app_name)));
  }

  /**
   * Each button gets its own listener class and code, 2 for refuse and 1 for allow, and both
   * listeners hold this dialog.
   */
  @Override
  public void setupListeners() {
    ((AccessPermissionBinding) getBinding()).btnRefuse.setOnClickListener(new ViewClickDispatcher(2, this));
    ((AccessPermissionBinding) getBinding()).btnAllow.setOnClickListener(new ClickHandler(1, this));
  }

  /**
   * Returns the final fullScreen field, which is always true.
   */
  @Override
  public boolean isFullScreen() {
    return fullScreen;
  }
}
