/*
 * Runs as a one-argument callback and ignores its argument. The shader is cleared first because a
 * paint shader takes over from the paint color, and applyTextColor's color would otherwise not
 * show.
 */
package app.sheet;

import android.graphics.Shader;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Removes any shader from the preview text, then re-applies the text color
public final class ClearShaderListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public ClearShaderListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object num) {
        fragment.binding.textView.getPaint().setShader((Shader) null);

        AddTextDialog.applyTextColor(this.fragment);
        return Unit.INSTANCE;
    }
}
