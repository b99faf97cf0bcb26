/*
 * Declares the insert and the two list queries for OnlineSong rows.
 */
package app.data;

import java.util.ArrayList;

import app.media.model.OnlineSong;

public interface OnlineSongDao {
    void insert(OnlineSong onlineSong);

    ArrayList getAllSongs();

    ArrayList getSongsByTag(int tagId);
}
