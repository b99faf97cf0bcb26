/*
 * Builds its binding by hand. createBinding inflates dialog_paywall with no parent, so the root's
 * own layout params are not applied, then wraps the root and its btn_close view. setupListeners
 * attaches ActionClickListener with code 13 to the binding's textView.
 */
package app.paywall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.albetia.ui.ActionClickListener;
import app.binding.DialogPaywallBinding;
import app.player.BindingDialogFragment;
import androidx.viewbinding.ViewBindings;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * Dialog over the paywall (ActionClickListener2's VIPActivity branch opens it); its one button
 * closes it (ActionClickListener's PaywallDialog branch).
 */
public final class PaywallDialog extends BindingDialogFragment<DialogPaywallBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final DialogPaywallBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.dialog_paywall, null, false);
        TextView btnClose = ViewBindings.findChildViewById(root, R.id.btn_close);
        if (btnClose == null) {
            // A layout without btn_close fails here at once with its resource name, rather than
            // handing setupListeners a binding with a null view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.btn_close)));
        }
        return new DialogPaywallBinding((LinearLayout) root, btnClose);
    }

    @Override
    public final void setupListeners() {
        getBinding().textView.setOnClickListener(new ActionClickListener(13, this));
    }
}
