/*
 * Holds ten views of the time page, the ConstraintLayout root included, as final fields that the
 * constructor fills once. The class finds no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeSeekbar;

/**
 * Text time page: start and end handles and playback. The screen looks its views up itself and hands them in.
 */
public final class ExportBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout btnPlusLeft;

    @NonNull
    public final FrameLayout btnPlusRight;

    @NonNull
    public final FrameLayout btnReduceLeft;

    @NonNull
    public final FrameLayout btnReduceRight;

    @NonNull
    public final FrameLayout btnTogglePlay;

    /**
     * This is the CustomTimeSeekbar class imported from the sticker package, not a platform
     * SeekBar, so only that class's own methods apply.
     */
    @NonNull
    public final CustomTimeSeekbar sbCustomTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * The parameters run in alphabetical field order. That puts five FrameLayouts in a row (plus
     * left and right, reduce left and right, toggle) and three TextViews in the order end, start,
     * total. The compiler cannot catch two same-typed arguments swapped within these groups.
     */
    public ExportBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout btnPlusLeft, @NonNull FrameLayout btnPlusRight, @NonNull FrameLayout btnReduceLeft, @NonNull FrameLayout btnReduceRight, @NonNull FrameLayout btnTogglePlay, @NonNull CustomTimeSeekbar sbCustomTime, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTotalTime) {
        this.root = root;
        this.btnPlusLeft = btnPlusLeft;
        this.btnPlusRight = btnPlusRight;
        this.btnReduceLeft = btnReduceLeft;
        this.btnReduceRight = btnReduceRight;
        this.btnTogglePlay = btnTogglePlay;
        this.sbCustomTime = sbCustomTime;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalTime = tvTotalTime;
    }

    /**
     * The return type is declared as View, so callers that need the ConstraintLayout should read
     * the root field rather than cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
