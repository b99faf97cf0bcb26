/*
 * Immutable, serializable value pairing an image url with an int position. Equality, hashing and
 * toString all use both fields, and getPathUrl returns the url unchanged.
 */
package animate;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AnimateImage implements Serializable {
    public final String url;
    public final int pos;

    public AnimateImage(String url, int pos) {
        this.url = url;
        this.pos = pos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnimateImage)) return false;
        AnimateImage that = (AnimateImage) other;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        return this.pos == that.pos;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as url.hashCode() * 31 + pos, so images with equal url and pos
        // always hash alike.
        return this.url.hashCode() * 31 + this.pos;
    }

    @Override
    public final String toString() {
        return "AnimateImage(url=" + this.url + ", pos=" + this.pos + ")";
    }

    public final String getPathUrl() {
        return url;
    }
}
