/*
 * Sends each frame's animated Float to owner.updateProgress; a non-Float value makes the cast
 * throw.
 */
package app.player

import android.animation.ValueAnimator

class FloatAnimatorUpdaterAlt
    (private val owner: EffectPlayerActivity<*>) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            owner.updateProgress((animation.animatedValue as Float))
        }
    }
