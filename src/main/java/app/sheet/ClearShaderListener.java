package app.sheet;

import android.graphics.Shader;

import ah.j_2;

import core.h_2;

import zg.l_2;

// Removes any shader from the preview text, then re-applies the text color
public final class ClearShaderListener extends j_2 implements l_2 {
    public final AddTextDialog fragment;

    public ClearShaderListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object b(Object num) {
        // The shader must be cleared first, because a paint with a shader draws the shader instead
        // of the plain color applied next. The incoming value is not read.
        fragment.binding.textView.getPaint().setShader((Shader) null);

        AddTextDialog.applyTextColor(this.fragment);
        return h_2.a;
    }
}
