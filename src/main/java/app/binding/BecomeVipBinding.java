package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Become-VIP dialog of the image picker: close and become VIP. The screen looks its views up itself and hands them in.
 */
public final class BecomeVipBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final LinearLayout lnBecomeVip;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final View view;

    public BecomeVipBinding(@NonNull FrameLayout root, @NonNull FrameLayout btnClose, @NonNull LinearLayout lnBecomeVip, @NonNull TextView tvVip, @NonNull View view) {
        this.root = root;
        this.btnClose = btnClose;
        this.lnBecomeVip = lnBecomeVip;
        this.tvVip = tvVip;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
