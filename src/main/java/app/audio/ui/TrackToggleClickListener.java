/*
 * Moves the adapter's selection to this row and reports the track through onItemClick.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.Audio;

public final class TrackToggleClickListener implements View.OnClickListener {
    public final int position;
    public final Audio audio;
    public final TrackAdapter adapter;

    public TrackToggleClickListener(TrackAdapter trackAdapter, int position, Audio audio) {
        this.adapter = trackAdapter;
        this.position = position;
        this.audio = audio;
    }

    @Override
    public final void onClick(View view) {
        TrackAdapter adapter = this.adapter;
        Audio audio = this.audio;

        // The old index is read before playingPosition is overwritten, so both the old and the new
        // rows are rebound.
        adapter.notifyItemChanged(adapter.playingPosition);
        adapter.playingPosition = this.position;
        adapter.onItemClick.invoke(audio);
        adapter.notifyItemChanged(this.position);
    }
}
