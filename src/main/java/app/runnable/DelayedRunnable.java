package app.runnable;

import android.os.Bundle;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;

/**
 * Runs later on the screen that posted it; kind picks what it does. 4: the effect screen starts
 * playing the audio once its engine is set up, unless the screen comes back from saved state.
 */
public final class DelayedRunnable implements Runnable {
    public final Bundle savedInstanceState;
    public final int kind;
    public final Object target;

    public DelayedRunnable(Bundle savedInstanceState, int kind, Object target) {
        this.savedInstanceState = savedInstanceState;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4 && savedInstanceState == null) {
            AudioEffectActivity activity = (AudioEffectActivity) target;
            if (!activity.isFinishing()) {
                activity.startPlayer();
            }
        }
    }
}
