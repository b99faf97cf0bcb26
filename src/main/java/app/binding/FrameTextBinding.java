/*
 * Pairs a FrameLayout root with one TextView that is exposed under two field names; nothing here
 * inflates or looks up views, so the caller supplies both.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Root FrameLayout with single TextView. */
public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final TextView textLabel;

    /** The error dialog's name for textLabel, its OK button. */
    @NonNull
    public final TextView btnOk;

    public FrameTextBinding(@NonNull FrameLayout frameRoot, @NonNull TextView textLabel) {
        this.frameRoot = frameRoot;
        this.textLabel = textLabel;
        // Both fields point to one TextView; a click listener set through btnOk is the same as one
        // set through textLabel.
        this.btnOk = textLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return frameRoot;
    }
}
