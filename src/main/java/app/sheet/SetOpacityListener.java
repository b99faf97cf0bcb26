package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Applies the new value as the text background color
public final class SetOpacityListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public SetOpacityListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The whole int is used as the background color, with alpha included, not as a separate
        // opacity level.
        int intValue = ((Integer) num).intValue();

        fragment.applyBackgroundColor(intValue);
        return h_2.a;
    }
}
