/*
 * Reports every MediaPlayer info event to the owning AudioPlayer's listener as either play or
 * pause. Which one depends on whether the player is playing at that moment, and the info codes i
 * and i2 are ignored. Returning true marks each event as handled.
 */
package media.player;

import kotlin.jvm.internal.Intrinsics;

import android.media.MediaPlayer;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final AudioPlayer owner;

    public InfoListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        AudioPlayer owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (mediaPlayer.isPlaying()) {
            AudioPlayer.PlayerListener listener = owner.listener;
            if (listener != null) {
                listener.onPlay();
            }
        } else {
            AudioPlayer.PlayerListener listener = owner.listener;
            if (listener != null) {
                listener.onPaused();
            }
        }
        return true;
    }
}
