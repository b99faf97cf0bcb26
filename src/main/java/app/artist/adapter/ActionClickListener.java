/*
 * Routes one shared click handler to four kinds of list item, picked by the int type given at
 * construction. Types 0, 1 and 2 pass the bound item (an AudioArtist, a font String or an Audio)
 * to the owning adapter's callback. Any other type selects an album by the clicked holder's
 * position. A new instance is built for each bind and holds the target and data that the chosen
 * branch casts, so a type must be paired with matching objects or the cast throws
 * ClassCastException.
 */
package app.artist.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.FontListAdapter;

import app.media.model.Audio;
import app.media.model.AudioArtist;

import app.videoselect.AlbumAdapter;

import creationlist.AudioListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ActionClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object data = this.data;
        Object target = this.target;
        // Type 0 is created by ArtistAdapter.onBindViewHolder, with the adapter as target and the
        // row's artist as data.
        switch (type) {
            case 0:
                ArtistAdapter artistAdapter = (ArtistAdapter) target;
                AudioArtist artist = (AudioArtist) data;
                Intrinsics.checkNotNullParameter(artistAdapter, "this$0");
                Intrinsics.checkNotNullParameter(artist, "$artist");
                artistAdapter.onItemClick.invoke(artist);
                break;
            // The callback runs before currentTextFont changes; the full rebind afterwards lets
            // every row redraw against the newly chosen font.
            case 1:
                FontListAdapter fontListAdapter = (FontListAdapter) target;
                String font = (String) data;
                Intrinsics.checkNotNullParameter(fontListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(font, "$font");
                fontListAdapter.onFontSelected.invoke(font);
                Log.d("tagskia", "setCurrentTextFont: " + font);
                fontListAdapter.currentTextFont = font;
                fontListAdapter.notifyDataSetChanged();
                break;
            case 2:
                AudioListAdapter audioListAdapter = (AudioListAdapter) target;
                Audio audio = (Audio) data;
                Intrinsics.checkNotNullParameter(audioListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(audio, "$data");
                audioListAdapter.onItemClick.invoke(audio);
                break;
            // Here the roles are swapped: target holds the view holder and data holds the
            // AlbumAdapter. The position is read at click time, not at bind time, so it follows
            // any moves made since the row was bound.
            default:
                RecyclerView.ViewHolder viewHolder = (AlbumAdapter.AlbumViewHolder) target;
                AlbumAdapter albumAdapter = (AlbumAdapter) data;
                Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                Integer integer = viewHolder.getBindingAdapterPosition();
                // -1 means the holder has no valid position
                if (!(integer.intValue() != -1)) {
                    integer = null;
                }
                if (integer != null) {
                    albumAdapter.notifyItemSelected(integer);
                }
                break;
        }
    }
}
