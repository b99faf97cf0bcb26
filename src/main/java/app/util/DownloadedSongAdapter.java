package app.util;

import android.widget.Toast;

import com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectActivity;
import com.supereffect.musictovideo.videoeditor.R;

/**
 * A runnable for the UI thread whose kind picks what it shows on its activity. 1: the audio
 * effect could not be applied (the effect screen then returns the unprocessed audio).
 */
public final class DownloadedSongAdapter implements Runnable {
    public final Object activity;
    public final int kind;

    public DownloadedSongAdapter(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Toast.makeText((AudioEffectActivity) activity, R.string.error_while_edit, Toast.LENGTH_SHORT).show();
        }
    }
}
