/*
 * Handles a click on one downloaded-song row: it holds the adapter, the row position and that
 * row's Audio, and on click passes the Audio to the adapter's onItemClick callback.
 */
package app.music.adapter;

import android.view.View;

import app.media.model.Audio;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadedItemClickListener implements View.OnClickListener {
    public final DownloadedSongAdapter owner;
    public final int position;
    public final Audio item;

    public DownloadedItemClickListener(DownloadedSongAdapter owner, int position, Audio item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DownloadedSongAdapter adapter = owner;
        // Both checks throw if the adapter or the item is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Audio item2 = item;
        Intrinsics.checkNotNullParameter(item2, "$data");

        // Clicking the song that is already playing does nothing
        if (adapter.playingPosition != position) {
            adapter.onItemClick.invoke(item2);
        }
    }
}
