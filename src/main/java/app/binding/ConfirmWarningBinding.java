/*
 * Inflates the warning dialog and looks up its three children one at a time, throwing as soon as
 * one is missing. The fields hold the views, and the three getters return the same references;
 * Kotlin reads each getX() as a property x.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.supereffect.musictovideo.videoeditor.R;

/**
 * Views of R.layout.dialog_warning_confirm: the message and the confirm and cancel buttons.
 * DeleteFileConfirmFragment reads the fields; ConfirmWarningDialog (Kotlin) names them tvContent,
 * btnConfirm and btnCancel.
 */
public final class ConfirmWarningBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Private, so a binding can only be built through inflate.
     */
    private ConfirmWarningBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,
            @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static ConfirmWarningBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_warning_confirm, null, false);
        // id is updated before each lookup, so when one fails the exception names the id that was
        // being searched.
        int id = R.id.tv_title;
        // findChildViewById returns null when no child has the id. Each check must pass in turn;
        // for example, a missing btn_no reaches the throw with id still set to btn_no.
        TextView messageText = ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            id = R.id.btn_yes;
            TextView confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton != null) {
                id = R.id.btn_no;
                TextView cancelButton = ViewBindings.findChildViewById(root, id);
                if (cancelButton != null) {
                    // The cast needs the layout's root to be a FrameLayout.
                    return new ConfirmWarningBinding((FrameLayout) root, messageText, confirmButton, cancelButton);
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public TextView getTvContent() {
        return messageText;
    }

    @NonNull
    public TextView getBtnConfirm() {
        return confirmButton;
    }

    @NonNull
    public TextView getBtnCancel() {
        return cancelButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
