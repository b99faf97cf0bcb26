/*
 * A plain holder of nine view references for one effect row: the constructor stores each argument
 * in a final field and getRoot hands back the ConstraintLayout root. It has no inflate or bind
 * method, so the caller finds each view and passes it in. Once built, the references never change,
 * so a holder stays tied to the one row view it was made for.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.item_music_effect (an effect row); OnlineMusicAdapter looks them up itself.
 */
public final class ItemMusicEffectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnDownload;

    @NonNull
    public final FrameLayout frameImage;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final FrameLayout layoutProgressDown;

    @NonNull
    public final CircularProgressBar progressCircular;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProgress;

    public ItemMusicEffectBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnDownload, @NonNull FrameLayout frameImage, @NonNull ImageView ivImage, @NonNull ImageView ivVip, @NonNull FrameLayout layoutProgressDown, @NonNull CircularProgressBar progressCircular, @NonNull TextView tvName, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.frameImage = frameImage;
        this.ivImage = ivImage;
        this.ivVip = ivVip;
        this.layoutProgressDown = layoutProgressDown;
        this.progressCircular = progressCircular;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
