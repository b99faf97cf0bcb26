package keyboard

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * An invisible full-height popup over the activity: the room the soft keyboard takes from it is
 * the keyboard's height, which the listeners hear (negative while the keyboard is hidden, the
 * screen's own bottom inset).
 */
class KeyboardPopup(val activity: Activity) : PopupWindow(activity) {

    fun interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    val listeners = ArrayList<HeightListener>()
    val popupView: View = FrameLayout(activity)
    var parentView: View? = activity.findViewById(android.R.id.content)

    init {
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
    }

    /** Shows the measuring popup once the parent view is attached. */
    fun start() {
        val parent = parentView ?: return
        if (!isShowing && parent.windowToken != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /** Called on each layout of the popup: works out the keyboard's height and reports it. */
    fun onLayoutChanged() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = activity.window.decorView.height
        val keyboardHeight = screenHeight - rect.bottom
        for (listener in ArrayList(listeners)) listener.onHeightChanged(keyboardHeight)
    }
}
