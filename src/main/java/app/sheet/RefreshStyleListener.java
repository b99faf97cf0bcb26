package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Re-applies the text color whenever the observed value changes
public final class RefreshStyleListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public RefreshStyleListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The incoming value is not read. Every change re-applies the text color the same way.
        AddTextDialog.applyTextColor(this.fragment);
        return h_2.a;
    }
}
