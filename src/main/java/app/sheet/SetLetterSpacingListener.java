package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Passes the new value on to the dialog's horizontal padding
public final class SetLetterSpacingListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public SetLetterSpacingListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The value must be an Integer; null fails on unboxing. It is passed on as horizontal
        // padding.
        int intValue = ((Integer) num).intValue();

        fragment.setHorizontalPadding(intValue);
        return h_2.a;
    }
}
