/*
 * Toggles playback for one track row in play-button mode. It keeps the adapter's playingPosition,
 * playing and player in step and redraws every row after each change.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.Audio;

import media.player.ExoPlayerWrapper;

public final class TrackPlayClickListener implements View.OnClickListener {
    public final int position;
    public final TrackAdapter adapter;
    public final Audio audio;

    public TrackPlayClickListener(TrackAdapter artistAdapter, int position, Audio audio) {
        this.adapter = artistAdapter;
        this.position = position;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        TrackAdapter adapter = this.adapter;
        Audio audio = this.audio;

        int playingPosition = adapter.playingPosition;
        int position = this.position;

        // Another row was tapped: it becomes the selection and its uri is loaded and played. The
        // old row loses its active icon on the redraw.
        if (playingPosition != position) {
            adapter.playingPosition = position;
            ExoPlayerWrapper playerWrapper = adapter.player;

            if (playerWrapper != null) {
                playerWrapper.setUri(audio.uri);
            }

            adapter.playing = true;

            ExoPlayerWrapper playerWrapper2 = adapter.player;

            if (playerWrapper2 != null) {
                playerWrapper2.play();
            }

            adapter.notifyDataSetChanged();
        } else {
            ExoPlayerWrapper playerWrapper3 = adapter.player;

            if (playerWrapper3 != null) {
                // Tapping the item that is currently playing stops it
                if (playerWrapper3.isPlaying()) {
                    // Setting playingPosition to -1 leaves no row selected, so no icon is active
                    // after the redraw.
                    adapter.playingPosition = -1;
                    adapter.playing = false;
                    ExoPlayerWrapper playerWrapper4 = adapter.player;

                    if (playerWrapper4 != null) {
                        playerWrapper4.pause();
                    }

                    adapter.notifyDataSetChanged();
                    return;
                }
            }

            // Same row but paused, or no player set: the uri is loaded again and played, the row
            // stays selected, and playing becomes true.
            adapter.playingPosition = position;
            ExoPlayerWrapper playerWrapper5 = adapter.player;

            if (playerWrapper5 != null) {
                playerWrapper5.setUri(audio.uri);
            }

            adapter.playing = true;

            ExoPlayerWrapper playerWrapper6 = adapter.player;

            if (playerWrapper6 != null) {
                playerWrapper6.play();
            }

            adapter.notifyDataSetChanged();
        }
    }

}
