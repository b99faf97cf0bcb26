/*
 * Keeps the eight views of one transition cell as final fields, with the CardView as root; the
 * constructor only stores what the caller looked up, and getRoot returns that card as a plain
 * View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * One transition in the transition picker. The screen looks its views up itself and hands them in.
 */
public final class ItemTransitionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView iv3d;

    @NonNull
    public final ImageView ivNone;

    @NonNull
    public final ImageView ivRandom;

    @NonNull
    public final ImageView ivTransition;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvTransition;

    @NonNull
    public final View viewSelected;

    /**
     * Five of the arguments are ImageViews in a row, so swapping two of them still compiles and
     * binds the wrong image; pass them in the declared parameter order.
     */
    public ItemTransitionBinding(@NonNull CardView rootView, @NonNull ImageView iv3d, @NonNull ImageView ivNone, @NonNull ImageView ivRandom, @NonNull ImageView ivTransition, @NonNull ImageView ivVip, @NonNull TextView tvTransition, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.iv3d = iv3d;
        this.ivNone = ivNone;
        this.ivRandom = ivRandom;
        this.ivTransition = ivTransition;
        this.ivVip = ivVip;
        this.tvTransition = tvTransition;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
