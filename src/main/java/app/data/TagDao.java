/*
 * Declares listing every Tag and inserting a single Tag.
 */
package app.data;

import java.util.ArrayList;

import app.media.model.Tag;

public interface TagDao {
    ArrayList getAllTags();

    void insert(Tag tag);
}
