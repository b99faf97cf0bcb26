/*
 * Makes the preview audio loop: when a pass ends, playback restarts from zero through the view
 * model, and playedOffset grows by one audio length so the reported position keeps counting across
 * passes.
 */
package app.sticker2;

import android.media.MediaPlayer;

import app.media.model.Audio;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer mediaPlayer;
    public final AudioPreviewViewModel viewModel;
    public final Audio audio;

    public AudioCompletionListener(MediaPlayer mediaPlayer, AudioPreviewViewModel viewModel, Audio audio) {
        this.mediaPlayer = mediaPlayer;
        this.viewModel = viewModel;
        this.audio = audio;
    }

    // Loops the audio and counts the finished pass into the played offset
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.mediaPlayer.seekTo(0);
        viewModel.play();
        viewModel.playedOffset += audio.duration;
    }

}
