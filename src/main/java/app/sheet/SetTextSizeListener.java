/*
 * Expects an Integer, which is widened to float. TextView.setTextSize(float) reads the value in
 * scaled pixels, so a value of 18 gives 18sp text.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Applies the new text size to the preview text
public final class SetTextSizeListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetTextSizeListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {
        float textSize = ((Integer) num).intValue();
        fragment.binding.textView.setTextSize(textSize);
        return Unit.INSTANCE;
    }
}
