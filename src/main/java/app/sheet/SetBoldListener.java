/*
 * Expects a Boolean, and the cast and unboxing throw on null or on any other type. The checked
 * state is passed unchanged to applyWrapLayout, so true and false map straight through.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Passes the toggle state on to the dialog's wrap layout handling
public final class SetBoldListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetBoldListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object bool) {
        boolean isChecked = ((Boolean) bool).booleanValue();

        fragment.applyWrapLayout(isChecked);
        return Unit.INSTANCE;
    }
}
