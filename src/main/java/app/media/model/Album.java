/*
 * Serializable value pairing a name with a list of Video items; equals and hashCode both cover the
 * name and the list, and the list is kept by reference, so changing its contents afterward changes
 * the album's equality and hash.
 */
package app.media.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Album implements Serializable {

    @NonNull
    public final String name;

    @NonNull
    public final ArrayList<Video> videos;

    public Album(@NonNull String name, @NonNull ArrayList<Video> videos) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.videos = videos;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof Album)) return false;
        Album album = (Album) other;
        if (!Intrinsics.areEqual(this.name, album.name)) return false;
        if (!Intrinsics.areEqual(this.videos, album.videos)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Gives 31 times the name's hash plus the list's hash; a name hash of 2 and a list hash of
        // 5 give 67.
        return this.videos.hashCode() + (result * 31);
    }

    @NonNull
    public String toString() {
        return "Album(name='" + this.name + "', videos=" + this.videos + ')';
    }
}
