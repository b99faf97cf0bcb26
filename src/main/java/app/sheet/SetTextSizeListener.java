package app.sheet;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Applies the new text size to the preview text
public final class SetTextSizeListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public SetTextSizeListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The Integer is widened to float. setTextSize(float) reads it as scaled pixels, so 16
        // gives 16sp.
        float textSize = ((Integer) num).intValue();
        fragment.binding.textView.setTextSize(textSize);
        return h_2.a;
    }
}
