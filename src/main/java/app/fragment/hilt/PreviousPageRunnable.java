/*
 * Mirrors the increase action: it asks for the current size minus one, with the repeat flag passed
 * as the first boolean after the two false values.
 */
package app.fragment.hilt;

public final class PreviousPageRunnable implements Runnable {
    public final FontPickerFragment fragment;
    public final boolean repeat;

    public PreviousPageRunnable(FontPickerFragment fragment, boolean repeat) {
        this.fragment = fragment;
        this.repeat = repeat;
    }

    @Override
    public final void run() {
        FontPickerFragment.setTextSize(this.fragment, this.fragment.currentTextSize - 1, false, this.repeat, false, 10);
    }
}
