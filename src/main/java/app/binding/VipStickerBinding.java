package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * VIP sticker dialog: become VIP, remove the VIP stickers, close. The screen looks its views up itself and hands them in.
 */
public final class VipStickerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView btnBecomeVip;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final CardView btnRemoveVipSticker;

    public VipStickerBinding(@NonNull ConstraintLayout root, @NonNull CardView btnBecomeVip, @NonNull FrameLayout btnClose, @NonNull CardView btnRemoveVipSticker) {
        this.root = root;
        this.btnBecomeVip = btnBecomeVip;
        this.btnClose = btnClose;
        this.btnRemoveVipSticker = btnRemoveVipSticker;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
