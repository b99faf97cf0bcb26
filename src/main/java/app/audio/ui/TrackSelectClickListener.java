/*
 * Reports a tap on a track row in play-button mode to onItemClick, with the track captured when
 * the row was bound.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.Audio;

public final class TrackSelectClickListener implements View.OnClickListener {
    public final TrackAdapter adapter;
    public final Audio audio;

    public TrackSelectClickListener(TrackAdapter artistAdapter, Audio audio) {
        this.adapter = artistAdapter;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {

        this.adapter.onItemClick.invoke(this.audio);
    }
}
