package app.click

import android.animation.ValueAnimator
import android.view.KeyEvent
import app.player.EffectPlayerActivity

/**
 * Passes the animated Float to EffectPlayerActivity. target must be that activity, or the cast
 * throws.
 */
class AnimatedValueListener(
    private val target: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            else -> {
                val effectPlayerActivity = target as EffectPlayerActivity<*>
                val value = animation.animatedValue as Float
                effectPlayerActivity.updateProgress(value)
            }
        }
    }
}
