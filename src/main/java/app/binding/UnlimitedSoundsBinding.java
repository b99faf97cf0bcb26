/*
 * Holds the root and four child views of the unlimited sounds dialog; only the root is marked
 * @NonNull, so the other four fields may be null if the caller passes null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_unlimited_sounds that UnlimitedSoundsDialog keeps; it looks them up
 * itself.
 */
public final class UnlimitedSoundsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    public final FrameLayout btnClose;
    public final LinearLayout lnBecomeVip;
    public final TextView tvVip;
    public final View view;

    /**
     * Stores what it is given without checks; getRoot returns the FrameLayout root typed as such.
     */
    public UnlimitedSoundsBinding(@NonNull FrameLayout rootView, FrameLayout btnClose, LinearLayout lnBecomeVip, TextView tvVip, View view) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.lnBecomeVip = lnBecomeVip;
        this.tvVip = tvVip;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
