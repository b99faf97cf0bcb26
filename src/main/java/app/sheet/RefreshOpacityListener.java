package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Re-applies the text background whenever the observed value changes
public final class RefreshOpacityListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public RefreshOpacityListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The incoming value is not read. This behaves the same as RefreshPreviewListener and
        // re-applies the background.
        AddTextDialog.applyBackground(this.fragment);
        return h_2.a;
    }
}
