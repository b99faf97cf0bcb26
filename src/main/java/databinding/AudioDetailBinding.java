/*
 * Holds six views that the caller has already found, passed in through the public constructor.
 * Unlike the inflating bindings, it performs no lookups and no checks of its own; the @NonNull
 * annotations only document that none may be null.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of R.layout.fragment_audio_detail (an album's or artist's songs);
 * AudioDetailFragment looks them up itself.
 */
public final class AudioDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final RecyclerView rcvListMusic;

    @NonNull
    public final AppCompatTextView tvCus1;

    @NonNull
    public final AppCompatTextView tvCus2;

    @NonNull
    public final AppCompatTextView tvFolderName;

    /**
     * Arguments follow the field order. Nothing here checks that the child views really sit under
     * rootView.
     */
    public AudioDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivAvatar, @NonNull RecyclerView rcvListMusic,
            @NonNull AppCompatTextView tvCus1, @NonNull AppCompatTextView tvCus2, @NonNull AppCompatTextView tvFolderName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.rcvListMusic = rcvListMusic;
        this.tvCus1 = tvCus1;
        this.tvCus2 = tvCus2;
        this.tvFolderName = tvFolderName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
