/*
 * Posted action that asks FontPickerFragment.setTextSize for the current size plus one, passing
 * its own repeat flag as the last boolean argument.
 */
package app.fragment.hilt;

public final class NextPageRunnable implements Runnable {
    public final FontPickerFragment fragment;
    public final boolean repeat;

    public NextPageRunnable(FontPickerFragment fragment, boolean repeat) {
        this.fragment = fragment;
        this.repeat = repeat;
    }

    @Override
    public final void run() {
        FontPickerFragment.setTextSize(this.fragment, this.fragment.currentTextSize + 1, false, false, this.repeat, 6);
    }
}
