package app.music.adapter;

import android.view.View;

import app.media.model.OnlineSong;

/**
 * A tap on an online song's download button: the row's song and position go to the adapter's
 * onDownloadClick.
 */
public final class SongDownloadClickListener implements View.OnClickListener {
    public final OnlineSongAdapter.SongViewHolder holder;
    public final int mode;
    public final OnlineSongAdapter adapter;

    public SongDownloadClickListener(OnlineSongAdapter.SongViewHolder holder, int mode, OnlineSongAdapter adapter) {
        this.holder = holder;
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        OnlineSong song = holder.song;
        if (song != null) {
            adapter.onDownloadClick.invoke(song, holder.getBindingAdapterPosition());
        }
    }
}
