/*
 * Holds one online song row: a ConstraintLayout root and twelve child views, covering download,
 * play and progress parts and including a CircularProgressBar. All are final fields set once by
 * the constructor, which receives views already found by the adapter.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.item_music (an online song row); OnlineSongAdapter looks them up itself.
 */
public final class ItemMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * btnDownload, frameLayout4, layoutDownload and layoutProgress are all FrameLayouts, so the
     * compiler cannot tell them apart if the constructor arguments are reordered.
     */
    @NonNull
    public final FrameLayout btnDownload;

    @NonNull
    public final FrameLayout frameLayout4;

    @NonNull
    public final ImageView ivDownloaded;

    @NonNull
    public final ImageView ivPlay;

    /**
     * ivSong is a RoundedImageView, while ivDownloaded, ivPlay and ivVip are plain ImageViews.
     * RoundedImageView extends ImageView, so ImageView methods apply to all four.
     */
    @NonNull
    public final RoundedImageView ivSong;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final FrameLayout layoutDownload;

    @NonNull
    public final FrameLayout layoutProgress;

    /**
     * tvPercent and this progress bar are separate views, and this class does not keep them in
     * step. Showing a percentage means updating each one.
     */
    @NonNull
    public final CircularProgressBar progressCircular;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters run in alphabetical field order after rootView. Callers must pass views in
     * exactly this order, because several adjacent parameters share a type and a swap would not
     * fail to compile.
     */
    public ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnDownload, @NonNull FrameLayout frameLayout4, @NonNull ImageView ivDownloaded, @NonNull ImageView ivPlay, @NonNull RoundedImageView ivSong, @NonNull ImageView ivVip, @NonNull FrameLayout layoutDownload, @NonNull FrameLayout layoutProgress, @NonNull CircularProgressBar progressCircular, @NonNull TextView tvDuration, @NonNull TextView tvPercent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.frameLayout4 = frameLayout4;
        this.ivDownloaded = ivDownloaded;
        this.ivPlay = ivPlay;
        this.ivSong = ivSong;
        this.ivVip = ivVip;
        this.layoutDownload = layoutDownload;
        this.layoutProgress = layoutProgress;
        this.progressCircular = progressCircular;
        this.tvDuration = tvDuration;
        this.tvPercent = tvPercent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
