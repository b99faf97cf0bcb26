/*
 * Takes a PageData.Shadow and passes its radius, offsets and color to setShadowLayer. Each call
 * replaces any earlier shadow, and a radius of 0 removes the shadow entirely.
 */
package app.sheet;

import kotlin.jvm.internal.Lambda;

import textedit.PageData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Applies the given shadow style to the preview text
public final class SetShadowListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetShadowListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object shadowStyle) {
        PageData.Shadow style = (PageData.Shadow) shadowStyle;

        fragment.binding.textView.setShadowLayer(style.radius, style.dx, style.dy, style.color);
        return Unit.INSTANCE;
    }
}
