/*
 * Shows the dialog_effect_notices layout as a full-screen dialog whose only wired control is the
 * OK button.
 */
package app.effect;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.player.BindingDialogFragment;

import com.norderel.addmusictovideo.databinding.DialogEffectNoticesBinding;

import app.ui.clicks.ViewClickListener;

import com.supereffect.musictovideo.videoeditor.R;
import androidx.viewbinding.ViewBindings;

public final class EffectNoticeDialog extends BindingDialogFragment {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; if btn_ok is missing, the binding cannot be built and the
        // NullPointerException names that ID.
        View view = getLayoutInflater().inflate(R.layout.dialog_effect_notices, null, false);
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_ok);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DialogEffectNoticesBinding((ConstraintLayout) view, btnOk);
    }

    /**
     * The OK button's listener is built with the code 2 and a reference to this dialog.
     */
    @Override
    public final void setupListeners() {
        ((DialogEffectNoticesBinding) this.getBinding()).btnOk.setOnClickListener(new ViewClickListener(2, this));
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }
}
