/*
 * Full-screen offer to become VIP, with a close button and two tappable areas. createBinding
 * inflates the layout and requires eight views by id in a fixed order. It keeps the root and four
 * of those views in the binding. onAttach adopts the attaching context as BecomeVipListener when
 * it implements that interface. setupListeners wires the close button, the VIP row and the VIP
 * label.
 */
package app.confirmdialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.audiotag.ActionClickListener;
import app.binding.BecomeVipBinding;
import app.player.BindingDialogFragment;
import app.support.AppUtils;
import app.ui.ViewClickListener;
import app.ui.events.ClickDispatcher;

import com.supereffect.musictovideo.videoeditor.R;

public final class BecomeVipDialog extends BindingDialogFragment {
  public static final int DEFAULT_REQUEST_CODE = 0;

  /**
   * Null until onAttach sees a context implementing BecomeVipListener, and it stays null
   * otherwise, so any use needs a null check.
   */
  public BecomeVipListener listener;

  public final boolean fullScreen = true;

  @Override
  public ViewBinding createBinding() {
    View root = getLayoutInflater().inflate(R.layout.dialog_become_vip, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_become_vip;
      ConstraintLayout btnBecomeVip = AppUtils.findViewByIdRecursive(root, id);
      if (btnBecomeVip == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = AppUtils.findViewByIdRecursive(root, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = AppUtils.findViewByIdRecursive(root, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      CardView layoutLoading = AppUtils.findViewByIdRecursive(root, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ln_become_vip;
      LinearLayout lnBecomeVip = AppUtils.findViewByIdRecursive(root, id);
      if (lnBecomeVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = AppUtils.findViewByIdRecursive(root, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = AppUtils.findViewByIdRecursive(root, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = AppUtils.findViewByIdRecursive(root, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a FrameLayout; btnBecomeVip,
      // layoutContent, layoutLoading and tvContent must exist but are not stored.
      return new BecomeVipBinding((FrameLayout) root, btnClose, lnBecomeVip, tvVip, view);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Three different listener classes are used, each given its own code (1, 4, 3) and this dialog.
   */
  @Override
  public void setupListeners() {
    ((BecomeVipBinding) getBinding()).btnClose.setOnClickListener(new ViewClickListener(1, this));
    ((BecomeVipBinding) getBinding()).lnBecomeVip.setOnClickListener(new ClickDispatcher(4, this));
    ((BecomeVipBinding) getBinding()).tvVip.setOnClickListener(new ActionClickListener(3, this));
  }

  @Override
  public boolean isFullScreen() {
    return fullScreen;
  }

  /**
   * An instanceof check is used rather than a bare cast, so a host without the interface leaves
   * listener unchanged instead of throwing.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BecomeVipListener) {
      listener = (BecomeVipListener) context;
    }
  }

  /**
   * Callback the attaching context implements; onAttach adopts it.
   */
  public interface BecomeVipListener {
    void onClose();
  }
}
