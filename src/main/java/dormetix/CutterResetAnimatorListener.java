/*
 * Puts a DormeTixSeekBar back into an idle state once an animation ends. It clears the drag
 * offset, sets progress to the position captured at construction, sets dragMode to -1 and
 * re-enables the bar.
 */
package dormetix;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;

public final class CutterResetAnimatorListener extends AnimatorListenerAdapter {

    public final DormeTixSeekBar seekBar;

    public final int position;

    public CutterResetAnimatorListener(DormeTixSeekBar seekBar, int position) {
        this.seekBar = seekBar;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        seekBar.dragOffset = 0.0F;
        seekBar.currentProgress = position;
        seekBar.dragMode = -1;
        // setEnabled(true) lets the bar take input again, and invalidate queues a redraw so the
        // restored progress is drawn.
        seekBar.setEnabled(true);
        seekBar.invalidate();
    }

}
