/*
 * Row tap handler for OnlineMusicAdapter that forwards the captured song to onSongClick, unless
 * the tapped row is already the adapter's playingPosition, in which case the tap does nothing.
 */
package app.solnelor.groupeffect;

import android.view.View;

import app.media.model.OnlineSong;
import kotlin.jvm.internal.Intrinsics;

public final class SongSelectListener implements View.OnClickListener {
    public final OnlineSong song;
    public final int position;
    public final OnlineMusicAdapter adapter;

    public SongSelectListener(int position, OnlineMusicAdapter adapter, OnlineSong song) {
        this.adapter = adapter;
        this.position = position;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        OnlineMusicAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        OnlineSong song = this.song;
        Intrinsics.checkNotNullParameter(song, "$data");
        // playingPosition is read at click time, not at bind time.
        if (adapter.playingPosition != this.position) {
            adapter.onSongClick.invoke(song);
        }
    }
}
