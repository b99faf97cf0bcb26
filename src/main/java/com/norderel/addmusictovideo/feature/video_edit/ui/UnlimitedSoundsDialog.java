/*
 * Builds a full-screen dialog from the dialog_unlimited_sounds layout and wires its buttons to
 * close it or ask for VIP. createBinding checks each required child view in turn and fails with
 * the first missing ID. setupListeners then reads the binding and sets the click handlers. The
 * host is picked up as the listener in onAttach, so the VIP callbacks reach it only if it
 * implements UnlockedSoundsListener's interface, UnlimitedSoundsListener.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.UnlimitedSoundsBinding;
import app.player.BindingDialogFragment;

import com.supereffect.musictovideo.videoeditor.R;

public final class UnlimitedSoundsDialog extends BindingDialogFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set only in onAttach, and only when the context implements the interface; otherwise it stays
     * null, which is why every click handler checks it first.
     */
    public UnlimitedSoundsListener listener;
    public final boolean fullScreen = true;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the binding's root is this detached
        // view.
        View view = getLayoutInflater().inflate(R.layout.dialog_unlimited_sounds, null, false);
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that view; for example, if btn_close is absent, id is still R.id.btn_close when
        // the nested checks fall through.
        int id = R.id.btn_become_vip;
        // btn_become_vip, layout_content, layout_loading and tv_content are only checked for
        // presence; they are not passed to the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_become_vip) != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.layout_content;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_content) != null) {
                    id = R.id.layout_loading;
                    if ((CardView) ViewBindings.findChildViewById(view, R.id.layout_loading) != null) {
                        id = R.id.ln_become_vip;
                        LinearLayout lnBecomeVip = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ln_become_vip);
                        if (lnBecomeVip != null) {
                            id = R.id.tv_content;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_content) != null) {
                                id = R.id.tv_vip;
                                TextView tvVip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_vip);
                                if (tvVip != null) {
                                    id = R.id.view;
                                    View childView = ViewBindings.findChildViewById(view, R.id.view);
                                    if (childView != null) {
                                        // The layout's root must be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        return new UnlimitedSoundsBinding((FrameLayout) view, btnClose, lnBecomeVip, tvVip, childView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ((UnlimitedSoundsBinding) getBinding()).btnClose.setOnClickListener(view -> dismiss());

        ((UnlimitedSoundsBinding) getBinding()).lnBecomeVip.setOnClickListener(view -> {
            // Dismisses before notifying, so the dialog closes even when no listener is attached.
            dismiss();
            if (listener != null) {
                listener.onVipRequested();
            }
        });
        ((UnlimitedSoundsBinding) getBinding()).tvVip.setOnClickListener(view -> {
            // Unlike lnBecomeVip, this notifies without dismissing, so the dialog stays open.
            if (listener != null) {
                listener.onVipRequested();
            }
        });
    }

    @Override
    public final boolean isFullScreen() {
        // Always true, since fullScreen is final and set to true.
        return fullScreen;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement UnlimitedSoundsListener leaves listener null and the
        // VIP clicks only act locally.
        if (context instanceof UnlimitedSoundsListener) {
            listener = (UnlimitedSoundsListener) context;
        }
    }

    public interface UnlimitedSoundsListener {
        /**
         * Called from both VIP click handlers in setupListeners.
         */
        void onVipRequested();

        // The close, dismiss and confirm buttons as the click handlers report them.
        void onClose();

        void onDismiss();

        void onConfirm();
    }
}
