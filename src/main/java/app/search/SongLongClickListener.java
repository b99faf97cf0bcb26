/*
 * Long-press listener for one search row that passes its captured Audio to the adapter's
 * onItemLongClick.
 */
package app.search;

import android.view.View;

import app.media.model.Audio;

public final class SongLongClickListener implements View.OnLongClickListener {

    public final SearchMusicAdapter owner;
    public final Audio data;

    public SongLongClickListener(SearchMusicAdapter owner, Audio data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.onItemLongClick.invoke(data);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
