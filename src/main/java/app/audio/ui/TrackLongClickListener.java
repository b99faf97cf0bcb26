/*
 * Reports a long press on a track row to onItemLongClick and returns true, consuming the press so
 * no normal click follows it.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.Audio;

public final class TrackLongClickListener implements View.OnLongClickListener {
    public final TrackAdapter adapter;
    public final Audio audio;

    public TrackLongClickListener(TrackAdapter artistAdapter, Audio audio) {
        this.adapter = artistAdapter;
        this.audio = audio;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onItemLongClick.invoke(this.audio);
        return true;
    }
}
