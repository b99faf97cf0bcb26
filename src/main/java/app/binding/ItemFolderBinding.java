/*
 * Keeps one folder row's FrameLayout root, its ConstraintLayout item and two AppCompatTextViews in
 * final fields that the constructor fills once.
 */
package app.binding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.item_audio_folder (a folder row); FolderAdapter looks them up itself.
 */
public final class ItemFolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * layoutItem is a ConstraintLayout and root is a FrameLayout, so they are necessarily
     * different views, and a listener set on one is not set on the other.
     */
    @NonNull
    public final ConstraintLayout layoutItem;

    @NonNull
    public final AppCompatTextView tvFolderName;

    @NonNull
    public final AppCompatTextView tvNumberSong;

    /**
     * tvFolderName and tvNumberSong share a type, so their order is the only thing that keeps them
     * from being swapped.
     */
    public ItemFolderBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvFolderName, @NonNull AppCompatTextView tvNumberSong) {
        this.root = root;
        this.layoutItem = layoutItem;
        this.tvFolderName = tvFolderName;
        this.tvNumberSong = tvNumberSong;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
