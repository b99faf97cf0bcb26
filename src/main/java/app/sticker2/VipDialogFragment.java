/*
 * Dialog for a VIP sticker with three buttons: close, become VIP, and remove the VIP sticker. It
 * builds its binding by hand and checks that each required child view exists. setupListeners wires
 * one click listener per button. On attach it keeps the host context as a VipDialogListener when
 * the host implements that interface.
 */
package app.sticker2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.VipStickerBinding;
import app.player.BindingDialogFragment;
import app.albetia.ui.ActionClickListener;
import app.albetia.ui.ShareClickListener;
import app.click.SecondaryClickListener;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.supereffect.musictovideo.videoeditor.R;

public final class VipDialogFragment extends BindingDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE = 0;
    public VipDialogListener listener;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, so the root's layout parameters are not resolved against any
        // container.
        View view = getLayoutInflater().inflate(R.layout.dialog_sticker_vip, null, false);
        // id always names the view being looked up, so a failed lookup reports the first missing
        // view. For example, if btn_close is absent, the message ends with btn_close's resource
        // name and btn_remove_vip_sticker is never searched.
        int id = R.id.btn_become_vip;
        CardView btnBecomeVip = (CardView) ViewBindings.findChildViewById(view, R.id.btn_become_vip);
        if (btnBecomeVip != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.btn_remove_vip_sticker;
                CardView btnRemoveVipSticker = (CardView) ViewBindings.findChildViewById(view, R.id.btn_remove_vip_sticker);
                if (btnRemoveVipSticker != null) {
                    return new VipStickerBinding((ConstraintLayout) view, btnBecomeVip, btnClose, btnRemoveVipSticker);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ((VipStickerBinding) getBinding()).btnClose.setOnClickListener(new SecondaryClickListener(9, this));
        ((VipStickerBinding) getBinding()).btnBecomeVip.setOnClickListener(new ActionClickListener(9, this));
        ((VipStickerBinding) getBinding()).btnRemoveVipSticker.setOnClickListener(new ShareClickListener(7, this));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host may not implement the listener; the dialog then works without it.
        try {
            // If the cast fails, the exception is printed and listener keeps its previous value,
            // which is null on the first attach.
            this.listener = (VipDialogListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback a host can implement to receive onBecomeVip; onAttach picks it up from the context.
     */
    public interface VipDialogListener {
        void onBecomeVip();
    }
}
