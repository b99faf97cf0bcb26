package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for bindings that find their views themselves.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
