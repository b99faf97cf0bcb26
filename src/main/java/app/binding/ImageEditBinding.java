/*
 * Holds the change-photos tool's LinearLayout root, two FrameLayout buttons, the image list and
 * the add TextView as final fields that the constructor sets once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Change-photos tool: the images, add, close and done. The screen looks its views up itself and hands them in.
 */
public final class ImageEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frClose;

    @NonNull
    public final FrameLayout frDone;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvAdd;

    /**
     * frClose comes before frDone and both are FrameLayouts, so a swapped call compiles and stores
     * the close and done views in each other's fields.
     */
    public ImageEditBinding(@NonNull LinearLayout root, @NonNull FrameLayout frClose, @NonNull FrameLayout frDone, @NonNull RecyclerView rvImage, @NonNull TextView tvAdd) {
        this.root = root;
        this.frClose = frClose;
        this.frDone = frDone;
        this.rvImage = rvImage;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
