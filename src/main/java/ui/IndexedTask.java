package ui;

import keyboard.KeyboardPopup;

/** Work posted to a view's queue; index 3 starts a keyboard popup. */
public final class IndexedTask implements Runnable {
    public final int index;
    public final Object target;

    public IndexedTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void run() {
        if (index == 3) {
            ((KeyboardPopup) target).start();
        }
    }
}
