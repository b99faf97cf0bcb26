/*
 * Immutable serializable record of a media entry's name, path, tag array and enabled flag.
 */
package editor.model;

import java.io.Serializable;

public final class MediaInfo implements Serializable {
    public final boolean enabled;
    public final String name;
    public final String path;
    public final String[] tags;

    public MediaInfo(String name, String path, String[] tags, boolean enabled) {
        this.name = name;
        this.path = path;
        // The array reference is stored as given, so later writes through the caller's reference
        // show here.
        this.tags = tags;
        this.enabled = enabled;
    }
}
