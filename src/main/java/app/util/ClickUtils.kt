package app.util

import android.os.SystemClock
import android.view.View

/** Click helpers for lists and buttons. */
object ClickUtils {
    /** Taps closer together than this count once. */
    private const val SAFE_CLICK_INTERVAL_MS = 600L

    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }

    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Unit) = setClickListener(view, action)

    @JvmStatic
    fun setOnSafeClick(view: View, action: () -> Unit) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
                lastClick = now
                action()
            }
        }
    }
}

/** A click that ignores repeats closer than a moment apart. */
fun View.onClick(action: () -> Unit) = ClickUtils.setOnSafeClick(this, action)

fun View.setOnThrottleClick(action: () -> Unit) = ClickUtils.setOnSafeClick(this, action)
