/*
 * Serializable image entry with a fixed id and url plus a mutable selection counter, compared by
 * value over all three fields.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Image implements Serializable {
    public final int id;
    /**
     * Starts at 0 in the constructor. Because equals and hashCode read it, changing it while the
     * Image sits in a hash-based collection leaves it stored under a stale hash.
     */
    public int numberSelect;

    public final String url;

    public Image(int id, String url) {
        this.id = id;
        this.numberSelect = 0;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        Image image = (Image) obj;
        if (this.id != image.id || this.numberSelect != image.numberSelect || !Intrinsics.areEqual(this.url, image.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 3 with numberSelect 1 gives (93+1)*31 = 2914, which is added to the url's
        // hash, so url must be non-null.
        return this.url.hashCode() + (this.id * 31 + this.numberSelect) * 31;
    }

    @Override
    public String toString() {
        return "Image(id=" + this.id + ", numberSelect=" + this.numberSelect + ", url=" + this.url + ")";
    }

    /** The screens that list images call the id imageId and the file path path. */
    public final int getImageId() {
        return id;
    }

    public final String getPath() {
        return url;
    }
}
