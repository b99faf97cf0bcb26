/*
 * Declares a no-argument callback, onTextStyleChanged, that returns nothing.
 */
package app.fragment.hilt;

public interface OnTextStyleListener {
    void onTextStyleChanged();
}
