package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Clears the text background when switched off, restores the stored color when switched on
public final class ToggleShadowListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public ToggleShadowListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object bool) {
        boolean isChecked = ((Boolean) bool).booleanValue();

        if (!isChecked) {
            // 0 is a fully transparent color and clears the background. Turning the toggle back on
            // restores style.backgroundColor, which this method never changes.
            fragment.applyBackgroundColor(0);
        } else {
            fragment.applyBackgroundColor(fragment.getPageViewModel().pageData.backgroundColor);
        }

        return Unit.INSTANCE;
    }
}
