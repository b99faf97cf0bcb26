/*
 * Declares a no-argument callback, onFontSizeChanged, that returns nothing.
 */
package app.fragment.hilt;

public interface OnFontSizeListener {
    void onFontSizeChanged();
}
