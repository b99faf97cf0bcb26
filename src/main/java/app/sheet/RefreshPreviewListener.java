/*
 * Runs as a one-argument callback with the same effect as RefreshOpacityListener. It ignores its
 * argument, and every call makes the dialog redraw the text background through applyBackground.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Re-applies the text background whenever the observed value changes
public final class RefreshPreviewListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public RefreshPreviewListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {
        AddTextDialog.applyBackground(this.fragment);
        return Unit.INSTANCE;
    }
}
