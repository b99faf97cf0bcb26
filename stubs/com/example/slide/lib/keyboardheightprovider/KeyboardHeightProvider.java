// Stand-in for KeyboardHeightProvider (com.example.slide.lib, not served): watches the activity's
// visible window area while resumed and tells listeners how many pixels the soft keyboard covers.
package com.example.slide.lib.keyboardheightprovider;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private final List<KeyboardListener> listeners = new ArrayList<>();
    private int lastHeight = Integer.MIN_VALUE;

    public KeyboardHeightProvider(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        onResume();
    }

    public void addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeKeyboardListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    public void onResume() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void onPause() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight() - visible.bottom;
        if (height != lastHeight) {
            lastHeight = height;
            for (KeyboardListener listener : new ArrayList<>(listeners)) {
                listener.onHeightChanged(height);
            }
        }
    }

    public interface KeyboardListener {
        void onHeightChanged(int height);
    }
}
