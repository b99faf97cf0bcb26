/*
 * Auto-repeat for held buttons: onTouch starts a self-reposting runnable on the given handler on
 * touch-down and removes it on up or cancel.
 */
package app.util

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

/** Runs action on touch, then again every moment while the finger stays down. */
class RepeatTouchListener(private val action: () -> Unit, private val handler: Handler) : View.OnTouchListener {
    private val repeat = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, REPEAT_DELAY_MS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Clears any leftover loop first; held for 700 ms, action runs at 0, 400, 500, 600
                // and 700 ms.
                handler.removeCallbacks(repeat)
                action()
                handler.postDelayed(repeat, FIRST_DELAY_MS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(repeat)
        }
        // Consuming every event means the view gets no click from this touch.
        return true
    }

    private companion object {
        const val FIRST_DELAY_MS = 400L
        const val REPEAT_DELAY_MS = 100L
    }
}
