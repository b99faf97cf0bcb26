package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Passes the toggle state on to the dialog's wrap layout handling
public final class SetBoldListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public SetBoldListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object bool) {
        // The value must be a Boolean; null fails on unboxing. Only applyWrapLayout receives it,
        // and no typeface is changed here.
        boolean isChecked = ((Boolean) bool).booleanValue();

        fragment.applyWrapLayout(isChecked);
        return h_2.a;
    }
}
