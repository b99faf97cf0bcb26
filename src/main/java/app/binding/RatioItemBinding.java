package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One ratio in the canvas tool. The screen looks its views up itself and hands them in.
 */
public final class RatioItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvRatio;

    public RatioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvRatio) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvRatio = tvRatio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
