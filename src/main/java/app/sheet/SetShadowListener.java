package app.sheet;

import ah.j_2;

import app.style.PageData;

import core.h_2;

import zg.l_2;

// Applies the given shadow style to the preview text
public final class SetShadowListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public SetShadowListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object shadowStyle) {
        PageData.ShadowStyle style = (PageData.ShadowStyle) shadowStyle;

        // Arguments go in the order radius, dx, dy, color. A radius of 0 removes the shadow layer
        // instead of drawing a sharp shadow.
        fragment.binding.textView.setShadowLayer(style.radius, style.dx, style.dy, style.color);
        return h_2.a;
    }
}
