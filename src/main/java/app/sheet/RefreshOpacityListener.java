/*
 * Runs as a one-argument callback that ignores its argument. Any value, even null, triggers
 * applyBackground on the dialog, because only the change itself matters here.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Re-applies the text background whenever the observed value changes
public final class RefreshOpacityListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public RefreshOpacityListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {
        AddTextDialog.applyBackground(this.fragment);
        return Unit.INSTANCE;
    }
}
