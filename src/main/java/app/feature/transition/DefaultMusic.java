/*
 * Immutable serializable value for a music entry: an integer id, a name resource id, a URL and a
 * duration. It compares field by field and gives a matching hash and a readable toString.
 */
package app.feature.transition;

import m4.HashUtils;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultMusic implements Serializable {
    public final int id;
    public final int nameRes;
    public final String url;
    public final int duration;

    /**
     * Parameters come in the order id, nameRes, duration, url, which differs from the field order,
     * so callers must pass the duration before the URL.
     */
    public DefaultMusic(int id, int nameRes, int duration, String url) {
        this.id = id;
        this.nameRes = nameRes;
        this.url = url;
        this.duration = duration;
    }

    /**
     * Two entries are equal only when all four fields match; the URL goes through
     * Intrinsics.areEqual, so two null URLs count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultMusic)) {
            return false;
        }
        DefaultMusic other = (DefaultMusic) o;
        int otherValue = other.id;
        if (this.id != otherValue) {
            return false;
        }
        otherValue = other.nameRes;
        if (this.nameRes != otherValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return this.duration == other.duration;
    }

    /**
     * Seeds with (id * 31 + nameRes) * 31, passes that with the URL to HashUtils.combine, then
     * adds duration; for id 2 and nameRes 5 the seed is 2077.
     */
    @Override
    public final int hashCode() {
        return this.duration + HashUtils.combine(this.url, (this.id * 31 + this.nameRes) * 31, 31);
    }

    @Override
    public final String toString() {
        int id = this.id;
        int nameRes = this.nameRes;
        String url = this.url;
        int duration = this.duration;
        StringBuilder builder = new StringBuilder("DefaultMusic(id=");
        builder.append(id);
        builder.append(", nameRes=");
        builder.append(nameRes);
        builder.append(", url=");
        builder.append(url);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(")");
        return builder.toString();
    }
}
