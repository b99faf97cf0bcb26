/*
 * Forwards each animation frame's float value to the seek bar as its drag offset and redraws the
 * bar, so an animator can slide the drag position.
 */
package dormetix

import android.animation.ValueAnimator
import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar

class SeekBarAnimationListener(private val seekBar: DormeTixSeekBar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        seekBar.dragOffset = animation.animatedValue as Float
        seekBar.invalidate()
    }
}
