/*
 * Passes each frame's animated Float to owner.updateProgress; non-Float values make the cast
 * throw.
 */
package app.player

import android.animation.ValueAnimator

class FloatAnimatorUpdater
    (private val owner: EffectPlayerActivity<*>) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            owner.updateProgress((animation.animatedValue as Float))
        }
    }
