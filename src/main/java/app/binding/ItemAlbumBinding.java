/*
 * Holds one album row: a CardView root and five child views, among them a RoundedImageView from
 * the roundedimageview library. All are final and set once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.item_audio_album (an album row); AlbumAdapter looks them up itself.
 */
public final class ItemAlbumBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final FrameLayout boxFolder;

    @NonNull
    public final RoundedImageView ivFolder;

    @NonNull
    public final ConstraintLayout layoutItem;

    /**
     * tvFolder and tvSinger are both AppCompatTextViews, so swapping them in the constructor
     * compiles and shows each text in the other's place.
     */
    @NonNull
    public final AppCompatTextView tvFolder;

    @NonNull
    public final AppCompatTextView tvSinger;

    public ItemAlbumBinding(@NonNull CardView root, @NonNull FrameLayout boxFolder, @NonNull RoundedImageView ivFolder, @NonNull ConstraintLayout layoutItem, @NonNull AppCompatTextView tvFolder, @NonNull AppCompatTextView tvSinger) {
        this.root = root;
        this.boxFolder = boxFolder;
        this.ivFolder = ivFolder;
        this.layoutItem = layoutItem;
        this.tvFolder = tvFolder;
        this.tvSinger = tvSinger;
    }

    /**
     * Returns the CardView type, so callers can reach card methods on the root without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
