/*
 * Runs as a one-argument callback that ignores its argument and calls applyTextColor. Unlike
 * ClearShaderListener, it leaves any shader already set on the paint in place.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Re-applies the text color whenever the observed value changes
public final class RefreshStyleListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public RefreshStyleListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {
        AddTextDialog.applyTextColor(this.fragment);
        return Unit.INSTANCE;
    }
}
