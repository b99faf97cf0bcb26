package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included loading_data layout (the loading row of the picker's lists): just its
 * root view.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    public LayoutLoadingBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        return new LayoutLoadingBinding((LinearLayoutCompat) rootView);
    }
}
