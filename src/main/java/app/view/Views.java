package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for bindings that find their views themselves.
 */
public final class Views {
    private Views() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
