/*
 * Holds the permission dialog's root, its allow and refuse buttons, the content frame and the
 * message text as handed to the constructor; getRoot returns the root typed as FrameLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_access_permission that AccessPermissionDialog keeps; it looks them
 * up itself.
 */
public final class AccessPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final FrameLayout btnAllow;
  public final FrameLayout btnRefuse;
  public final FrameLayout layoutContent;
  public final TextView tvMsgRequestPermission;

  public AccessPermissionBinding(@NonNull FrameLayout rootView, FrameLayout btnAllow, FrameLayout btnRefuse,
      FrameLayout layoutContent, TextView tvMsgRequestPermission) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnRefuse = btnRefuse;
    this.layoutContent = layoutContent;
    this.tvMsgRequestPermission = tvMsgRequestPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
