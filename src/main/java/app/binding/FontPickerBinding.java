/*
 * Carries the font page's ScrollView root and six child views as final fields that the constructor
 * fills once. The class finds no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Text font page: fonts, shadows and size. The screen looks its views up itself and hands them in.
 */
public final class FontPickerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView root;

    /**
     * Despite their iv prefix, both size controls are FrameLayouts, so ImageView methods such as
     * setImageResource are not available on them.
     */
    @NonNull
    public final FrameLayout ivSizeDown;

    @NonNull
    public final FrameLayout ivSizeUp;

    @NonNull
    public final RecyclerView rvFonts;

    @NonNull
    public final RecyclerView rvShadow;

    @NonNull
    public final AppCompatSeekBar sbTextSize;

    @NonNull
    public final TextView tvSizeContent;

    /**
     * rvFonts and rvShadow are adjacent RecyclerViews, and ivSizeDown and ivSizeUp are adjacent
     * FrameLayouts. Swapping either pair compiles unnoticed and exchanges the two views' roles.
     */
    public FontPickerBinding(@NonNull ScrollView root, @NonNull FrameLayout ivSizeDown, @NonNull FrameLayout ivSizeUp, @NonNull RecyclerView rvFonts, @NonNull RecyclerView rvShadow, @NonNull AppCompatSeekBar sbTextSize, @NonNull TextView tvSizeContent) {
        this.root = root;
        this.ivSizeDown = ivSizeDown;
        this.ivSizeUp = ivSizeUp;
        this.rvFonts = rvFonts;
        this.rvShadow = rvShadow;
        this.sbTextSize = sbTextSize;
        this.tvSizeContent = tvSizeContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
