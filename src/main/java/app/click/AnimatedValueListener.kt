package app.click

import android.animation.ValueAnimator
import android.view.KeyEvent
import app.player.EffectPlayerActivity
import com.google.android.exoplayer2.ui.b_2

/**
 * type 0 passes the animated Float to b_2.c0, and any other type passes it to
 * EffectPlayerActivity. target must match type, or the cast throws.
 */
class AnimatedValueListener(
    private val target: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val c = target as b_2
                c.c0 = animation.animatedValue as Float
                c.invalidate(c.u)
            }
            else -> {
                val c = target as EffectPlayerActivity
                val value = animation.animatedValue as Float
                c.updateProgress(value)
            }
        }
    }
}
