/*
 * Handles the first prepare of a MediaPlayer for the exported-video screen. It hands that player
 * to the activity's AudioPlayer, marks it prepared, and starts its progress ticker. It then
 * rewires the player's callbacks to the AudioPlayer, and finally makes the activity the
 * AudioPlayer's listener.
 */
package app.ui.videoexported;

import android.media.MediaPlayer;
import android.os.Handler;

import media.player.AudioPlayer;
import media.player.CompletionListener;
import media.player.InfoListener;

import com.norderel.addmusictovideo.feature.video_exported.VideoExportedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoExportedActivity activity;

    public VideoPreparedListener(VideoExportedActivity videoExportedActivity) {
        this.activity = videoExportedActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = VideoExportedActivity.INITIAL_POSITION;
        VideoExportedActivity videoExportedActivity = this.activity;

        Intrinsics.checkNotNullParameter(videoExportedActivity, "this$0");
        // myPlayer behaves as an uninitialized lateinit property, so this throws if the activity
        // has not created it yet.
        AudioPlayer audioPlayer = videoExportedActivity.myPlayer;

        if (audioPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
        MediaPlayer previousPlayer = audioPlayer.player;
        // Releases any player held before, so that AudioPlayer owns only the newly prepared one.
        if (previousPlayer != null) {
            previousPlayer.release();
        }

        MediaPlayer innerMediaPlayer = audioPlayer.player = mediaPlayer;

        audioPlayer.prepared = true;

        long delay = 0;
        Handler handler = audioPlayer.handler;
        if (handler != null) {
            // A zero delay starts progress updates immediately. Without a handler, no ticking
            // occurs.
            handler.postDelayed(audioPlayer.progressTicker, delay);
        }

        // attach the audio player's listeners to the prepared MediaPlayer
        innerMediaPlayer = audioPlayer.player;
        if (innerMediaPlayer != null) {
            innerMediaPlayer.setOnInfoListener(new InfoListener(audioPlayer));
        }

        innerMediaPlayer = audioPlayer.player;
        if (innerMediaPlayer != null) {
            // Later prepare callbacks go to AudioPlayer itself, so this listener handles only the
            // first one.
            innerMediaPlayer.setOnPreparedListener(audioPlayer);
            innerMediaPlayer.setOnCompletionListener(
                    new CompletionListener(audioPlayer));
        }

        // Set last, after the player is fully wired, so the activity receives callbacks only from
        // a configured player.
        audioPlayer.listener = videoExportedActivity;
    }
}
