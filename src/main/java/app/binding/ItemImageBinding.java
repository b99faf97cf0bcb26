package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * One image in the image picker grid. The screen looks its views up itself and hands them in.
 */
public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frOver;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvNumber;

    public ItemImageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frOver, @NonNull ImageView ivImage, @NonNull TextView tvNumber) {
        this.root = root;
        this.frOver = frOver;
        this.ivImage = ivImage;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
