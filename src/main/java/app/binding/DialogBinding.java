package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * VIP transition dialog: become VIP, close, the transition named. The screen looks its views up itself and hands them in.
 */
public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout btnBecomeVip;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final TextView tvFeatureUse;

    public DialogBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout btnBecomeVip, @NonNull FrameLayout btnClose, @NonNull TextView tvFeatureUse) {
        this.root = root;
        this.btnBecomeVip = btnBecomeVip;
        this.btnClose = btnClose;
        this.tvFeatureUse = tvFeatureUse;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
