/*
 * Pairs a LinearLayout root with one TextView the caller has already found; nothing here inflates
 * or looks up views, and getRoot returns linearRoot unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Root LinearLayout with single TextView. */
public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout linearRoot;

    @NonNull
    public final TextView textLabel;

    public LinearTextBinding(@NonNull LinearLayout linearRoot, @NonNull TextView textLabel) {
        this.linearRoot = linearRoot;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return linearRoot;
    }
}
