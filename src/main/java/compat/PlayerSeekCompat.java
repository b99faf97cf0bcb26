package compat;

import android.media.MediaPlayer;

import androidx.annotation.RequiresApi;

/**
 * MediaPlayer's seek to an exact time, which Android 8.0 (API 26) added.
 */
@RequiresApi(26)
public final class PlayerSeekCompat {
    private PlayerSeekCompat() {
    }

    public static void seekTo(MediaPlayer player, int timeMs) {
        player.seekTo((long) timeMs, MediaPlayer.SEEK_CLOSEST);
    }
}
