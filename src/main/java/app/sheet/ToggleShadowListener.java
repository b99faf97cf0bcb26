package app.sheet;

import android.graphics.Color;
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
            // A fully transparent color clears the background. Turning the toggle back on
            // restores style.backgroundColor, which this method never changes.
            fragment.applyBackgroundColor(Color.TRANSPARENT);
        } else {
            fragment.applyBackgroundColor(fragment.getPageViewModel().pageData.backgroundColor);
        }

        return Unit.INSTANCE;
    }
}
