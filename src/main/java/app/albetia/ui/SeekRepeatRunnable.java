/*
 * Performs one step for a held handle button on CutAudioActivity's seek bar, then reschedules
 * itself. The stored view picks the step: move the start handle left, move it right, move the end
 * handle left or move it right. After the step the fade is synced again, and the runnable posts
 * itself on the activity's handler, keeping that post only while flag2 is set.
 */
package app.albetia.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.CutAudioBinding;

import com.norderel.addmusictovideo.customview.audio_cutter.DormeTixSeekBar;
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeekRepeatRunnable implements Runnable {
    public final CutAudioActivity activity;
    /**
     * Compared with each of the four buttons using equals. A view that matches none of them only
     * syncs the fade and reschedules.
     */
    public final View view;

    public SeekRepeatRunnable(FrameLayout view, CutAudioActivity cutAudioActivity) {
        this.view = view;
        this.activity = cutAudioActivity;
    }

    @Override
    public final void run() {
        CutAudioActivity cutAudioActivity = this.activity;
        if (Intrinsics.areEqual(this.view, ((CutAudioBinding) cutAudioActivity.getBinding()).btnStartReduced)) {
            DormeTixSeekBar dormeTixSeekBar = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar;
            // The start handle stops at 0.
            if (dormeTixSeekBar.startProgress > 0) {
                dormeTixSeekBar.startProgress--;
                dormeTixSeekBar.invalidate();
            }
        } else if (Intrinsics.areEqual(this.view, ((CutAudioBinding) cutAudioActivity.getBinding()).btnStartIncrease)) {
            cutAudioActivity.shiftStartHandle();
        } else if (Intrinsics.areEqual(this.view, ((CutAudioBinding) cutAudioActivity.getBinding()).btnEndReduced)) {
            cutAudioActivity.shrinkEndHandle();
        } else if (Intrinsics.areEqual(this.view, ((CutAudioBinding) cutAudioActivity.getBinding()).btnEndIncrease)) {
            DormeTixSeekBar dormeTixSeekBar2 = ((CutAudioBinding) cutAudioActivity.getBinding()).dormeTixSeekBar;
            // The end handle stops at maxProgress.
            if (dormeTixSeekBar2.endProgress < dormeTixSeekBar2.maxProgress) {
                dormeTixSeekBar2.endProgress++;
                dormeTixSeekBar2.invalidate();
            }
        }
        cutAudioActivity.syncFadeWithSelection();
        // Repeats every 100 ms until the view model flag is cleared
        Handler handler = cutAudioActivity.handler;
        // The post comes before the check. When flag2 is false, removeCallbacks drops this post
        // and any other pending post of this runnable, so the step just done is the last one.
        handler.postDelayed(this, 100L);
        if (cutAudioActivity.getViewModel().flag2) {
            return;
        }
        handler.removeCallbacks(this);
    }
}
