/*
 * Immutable value holder that bundles three song and tag sources with three insert operations. It
 * gives value-based equals, hashCode and toString over all six fields. Nothing here runs the
 * queries or inserts; it only carries them.
 */
package cyravik;

import kotlin.jvm.internal.Intrinsics;

import actions.RepositoryAction;
import calls.RepositoryCall;
import tasks.RepositoryTask;

public final class CyraVikCases {
    public final OnlineSongsQuery onlineSongs;

    public final SourceHolder onlineSongsWithTag;

    public final TagsQuery tags;

    public final RepositoryCall insertOnlineSongs;

    public final RepositoryTask insertTags;

    public final RepositoryAction insertSongTags;

    /**
     * Two instances are equal when every field matches pairwise. Intrinsics.areEqual treats two
     * nulls as equal and null against non-null as unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CyraVikCases)) {
            return false;
        }

        CyraVikCases case1 = (CyraVikCases) other;
        // Each field is compared through Intrinsics.areEqual. The first mismatch returns false.
        if (!Intrinsics.areEqual(onlineSongs, case1.onlineSongs)) {
            return false;
        }
        if (!Intrinsics.areEqual(onlineSongsWithTag, case1.onlineSongsWithTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, case1.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(insertOnlineSongs, case1.insertOnlineSongs)) {
            return false;
        }
        if (!Intrinsics.areEqual(insertTags, case1.insertTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(insertSongTags, case1.insertSongTags)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the field hashes with multiplier 31 in declaration order, wrapping on int overflow.
     * Field hashes 1 to 6 give 33, 1026, 31810, 986115 and finally 30569571. Every field is
     * dereferenced, so hashCode needs all six to be non-null, even though equals accepts nulls.
     */
    @Override
    public final int hashCode() {
        int result = this.onlineSongs.hashCode();
        result = result * 31 + this.onlineSongsWithTag.hashCode();
        result = result * 31 + this.tags.hashCode();
        result = result * 31 + this.insertOnlineSongs.hashCode();
        result = result * 31 + this.insertTags.hashCode();
        result = result * 31 + this.insertSongTags.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CyraVikCases(getOnlineSongs=" + this.onlineSongs + ", getOnlineSongsWithTag=" + this.onlineSongsWithTag + ", getTags=" + this.tags + ", insertOnlineSongs=" + this.insertOnlineSongs + ", insertTags=" + this.insertTags + ", insertSongTags=" + this.insertSongTags + ")";
    }

    /**
     * Stores the references exactly as given, with no null checks.
     */
    public CyraVikCases(OnlineSongsQuery onlineSongs, SourceHolder onlineSongsWithTag, TagsQuery tags, RepositoryCall insertOnlineSongs, RepositoryTask insertTags, RepositoryAction insertSongTags) {

        this.onlineSongs = onlineSongs;
        this.onlineSongsWithTag = onlineSongsWithTag;
        this.tags = tags;
        this.insertOnlineSongs = insertOnlineSongs;
        this.insertTags = insertTags;
        this.insertSongTags = insertSongTags;
    }

}
