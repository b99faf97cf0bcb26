/*
 * Bundles the sixteen views of the text colour page into final fields: two RecyclerViews, five
 * seek bars, five TextViews, two SwitchButtons, a plain View and the ScrollView root. The
 * constructor only stores the references the caller found, and getRoot returns the ScrollView as a
 * View. Nothing here reads or writes seek bar progress or text, so keeping any label in step with
 * a seek bar is up to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Text colour page: colours, opacities, background, padding and corner. The screen looks its views up itself and hands them in.
 */
public final class TextStyleBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final RecyclerView rvBackgroundColor;

    @NonNull
    public final RecyclerView rvColors;

    @NonNull
    public final AppCompatSeekBar sbBackgroundOpacity;

    @NonNull
    public final AppCompatSeekBar sbBorderRadius;

    @NonNull
    public final AppCompatSeekBar sbPaddingHeight;

    @NonNull
    public final AppCompatSeekBar sbPaddingWidth;

    @NonNull
    public final AppCompatSeekBar sbTextOpacity;

    @NonNull
    public final SwitchButton switchBackground;

    @NonNull
    public final SwitchButton switchBackgroundFull;

    @NonNull
    public final TextView tvBackgroundColorPercent;

    @NonNull
    public final TextView tvBorderRadiusPercent;

    @NonNull
    public final TextView tvPaddingHeightPercent;

    @NonNull
    public final TextView tvPaddingWidthPercent;

    @NonNull
    public final TextView tvTextOpacityPercent;

    /**
     * A plain View, so only View methods such as visibility are available through this field.
     */
    @NonNull
    public final View viewBlockBackground;

    public TextStyleBinding(@NonNull ScrollView root, @NonNull RecyclerView rvBackgroundColor, @NonNull RecyclerView rvColors, @NonNull AppCompatSeekBar sbBackgroundOpacity, @NonNull AppCompatSeekBar sbBorderRadius, @NonNull AppCompatSeekBar sbPaddingHeight, @NonNull AppCompatSeekBar sbPaddingWidth, @NonNull AppCompatSeekBar sbTextOpacity, @NonNull SwitchButton switchBackground, @NonNull SwitchButton switchBackgroundFull, @NonNull TextView tvBackgroundColorPercent, @NonNull TextView tvBorderRadiusPercent, @NonNull TextView tvPaddingHeightPercent, @NonNull TextView tvPaddingWidthPercent, @NonNull TextView tvTextOpacityPercent, @NonNull View viewBlockBackground) {
        this.root = root;
        this.rvBackgroundColor = rvBackgroundColor;
        this.rvColors = rvColors;
        this.sbBackgroundOpacity = sbBackgroundOpacity;
        this.sbBorderRadius = sbBorderRadius;
        this.sbPaddingHeight = sbPaddingHeight;
        this.sbPaddingWidth = sbPaddingWidth;
        this.sbTextOpacity = sbTextOpacity;
        this.switchBackground = switchBackground;
        this.switchBackgroundFull = switchBackgroundFull;
        this.tvBackgroundColorPercent = tvBackgroundColorPercent;
        this.tvBorderRadiusPercent = tvBorderRadiusPercent;
        this.tvPaddingHeightPercent = tvPaddingHeightPercent;
        this.tvPaddingWidthPercent = tvPaddingWidthPercent;
        this.tvTextOpacityPercent = tvTextOpacityPercent;
        this.viewBlockBackground = viewBlockBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
