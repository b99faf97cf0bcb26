package app.music.adapter;

import android.view.View;

import app.media.model.OnlineSong;

/**
 * A tap on an online song's row: the row's song goes to the adapter's onSongClick.
 */
public final class SongClickListener implements View.OnClickListener {
    public final OnlineSongAdapter adapter;
    public final OnlineSongAdapter.SongViewHolder holder;
    public final int mode;

    public SongClickListener(OnlineSongAdapter adapter, OnlineSongAdapter.SongViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        OnlineSong song = holder.song;
        if (song != null) {
            adapter.onSongClick.invoke(song);
        }
    }
}
