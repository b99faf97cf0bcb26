package app.player;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onPlaybackStateChanged acts: on state 4 it calls setPlayWhenReady(false), the call
 * pausePlayer uses to pause, then seekTo(0L). Every other callback is left at its default.
 * initializePlayer registers it with the player it is built from.
 */
public final class PlaybackEndListener implements AnalyticsListener {
    /**
     * The player whose playback end is handled.
     */
    public final ExoPlayer player;

    public PlaybackEndListener(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int state) {
        Intrinsics.checkNotNullParameter(eventTime, "eventTime");
        // When playback has ended, stop and rewind to the start.
        if (state == Player.STATE_ENDED) {
            Player exoPlayer = this.player;
            // Runs before seekTo(0L), so play-when-ready is already false when the position is reset.
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0L);
        }
    }
}
