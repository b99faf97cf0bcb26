package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Clears the text background when switched off, restores the stored color when switched on
public final class ToggleShadowListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public ToggleShadowListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object bool) {
        boolean isChecked = ((Boolean) bool).booleanValue();

        if (!isChecked) {
            // 0 is a fully transparent color and clears the background. Turning the toggle back on
            // restores style.backgroundColor, which this method never changes.
            fragment.applyBackgroundColor(0);
        } else {
            fragment.applyBackgroundColor(fragment.getPageViewModel().style.backgroundColor);
        }

        return h_2.a;
    }
}
