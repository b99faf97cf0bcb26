/*
 * Each call replaces the preview's typeface. The argument must be a non-null String. Any non-empty
 * string is read as a path inside the app's assets. requireActivity throws if the fragment is not
 * attached.
 */
package app.sheet;

import android.graphics.Typeface;

import kotlin.jvm.internal.Lambda;

import app.text.DefaultTypeface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Loads the selected font from assets, or uses the default typeface for an empty path
public final class SetFontListener extends Lambda implements Function1 {
    public final AddTextDialog fragment;

    public SetFontListener(AddTextDialog addTextDialog) {
        super(1);
        this.fragment = addTextDialog;
    }

    @Override
    public final Object invoke(Object str) {
        String str2 = (String)str;

        // Typeface.createFromAsset throws if no font exists at the given path, so only an empty
        // string is guaranteed to avoid asset loading.
        Typeface font = (str2.length() == 0) ? DefaultTypeface.typeface : Typeface.createFromAsset(this.fragment.requireActivity().getAssets(), str2);
        fragment.binding.textView.setTypeface(font);
        return Unit.INSTANCE;
    }
}
