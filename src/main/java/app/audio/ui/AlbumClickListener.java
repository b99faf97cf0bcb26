/*
 * Forwards a tap on an album card to the adapter's onAlbumClick, passing the album captured when
 * the row was bound.
 */
package app.audio.ui;

import android.view.View;

import app.media.model.AudioAlbum;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final AudioAlbum album;

    public AlbumClickListener(AlbumAdapter folderAdapter, AudioAlbum audioAlbum) {
        this.adapter = folderAdapter;
        this.album = audioAlbum;
    }

    @Override
    public final void onClick(View view) {

        this.adapter.onAlbumClick.invoke(this.album);
    }
}
