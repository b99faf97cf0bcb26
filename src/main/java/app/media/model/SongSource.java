/*
 * Parcelable type that can report the address of its song.
 */
package app.media.model;

import android.os.Parcelable;

public interface SongSource extends Parcelable {
    String getSongUrl();
}
