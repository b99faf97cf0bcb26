package app.tasks;

import android.view.View;

import audio.select.ui.MyMusicFragment;

import com.norderel.addmusictovideo.databinding.FragmentMyMusicBinding;

/**
 * A step posted to run later. Mode 1: the my-music page hides its long-press hint again.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ((FragmentMyMusicBinding) ((MyMusicFragment) target).getBinding()).tvLongPressToPreview.setVisibility(View.GONE);
        }
    }
}
