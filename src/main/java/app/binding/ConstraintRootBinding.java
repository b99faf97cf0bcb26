/*
 * Wraps a ConstraintLayout that the caller has already inflated; there is no inflate method, and
 * getRoot returns the view given to the constructor unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Root ConstraintLayout only. */
public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
