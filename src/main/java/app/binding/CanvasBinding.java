/*
 * Holds the canvas tool's root, its three buttons and its two lists as passed in, and returns the
 * root as a plain View. DelayedAction reaches rvRatio and rvBackground through this binding to
 * scroll each one to its adapter's selected row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Canvas tool: ratio and background lists, warning, close and ok. The screen looks its views up itself and hands them in.
 */
public final class CanvasBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final FrameLayout btnOk;

    @NonNull
    public final FrameLayout btnWarning;

    /**
     * DelayedAction scrolls this list when its index is 5, and rvRatio below when its index is 1.
     */
    @NonNull
    public final RecyclerView rvBackground;

    @NonNull
    public final RecyclerView rvRatio;

    public CanvasBinding(@NonNull LinearLayout root, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnOk, @NonNull FrameLayout btnWarning, @NonNull RecyclerView rvBackground, @NonNull RecyclerView rvRatio) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnWarning = btnWarning;
        this.rvBackground = rvBackground;
        this.rvRatio = rvRatio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
