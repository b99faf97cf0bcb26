/*
 * Expects an Integer color, which goes straight to applyBackgroundColor. ToggleShadowListener
 * calls the same method with either transparent or the stored color.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Applies the new value as the text background color
public final class SetOpacityListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetOpacityListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {

        fragment.applyBackgroundColor(((Integer) num).intValue());
        return Unit.INSTANCE;
    }
}
