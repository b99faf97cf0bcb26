package app.text;

import android.graphics.Typeface;

/**
 * The font used when a text style names no font file: the system default typeface.
 */
public final class DefaultTypeface {
    public static final Typeface typeface = Typeface.DEFAULT;
    public static final Typeface DEFAULT = typeface;

    private DefaultTypeface() {
    }
}
