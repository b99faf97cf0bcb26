/*
 * Expects an Integer. It is unboxed and passed to setHorizontalPadding, and a null or non-Integer
 * value throws before the dialog is touched.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Passes the new value on to the dialog's horizontal padding
public final class SetLetterSpacingListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetLetterSpacingListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {

        fragment.setHorizontalPadding(((Integer) num).intValue());
        return Unit.INSTANCE;
    }
}
