/*
 * Declares the single insert for rows linking a song to a tag.
 */
package app.data;

import app.media.model.SongTag;

public interface SongTagDao {
    void insert(SongTag songTag);
}
