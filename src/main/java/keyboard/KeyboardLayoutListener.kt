package keyboard

import android.view.ViewTreeObserver

/** Passes the popup's layout changes on to it. */
class KeyboardLayoutListener(private val popup: KeyboardPopup) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = popup.onLayoutChanged()

    override fun equals(other: Any?) = other is KeyboardLayoutListener && other.popup === popup

    override fun hashCode() = popup.hashCode()
}
