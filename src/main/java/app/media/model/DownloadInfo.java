/*
 * Serializable pairing of an OnlineSong with an integer progress value, compared and hashed by
 * both fields.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DownloadInfo implements Serializable {
    public final int progress;

    public final OnlineSong onlineSong;

    public DownloadInfo(int progress, OnlineSong onlineSong) {
        this.progress = progress;
        this.onlineSong = onlineSong;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadInfo)) {
            return false;
        }
        DownloadInfo downloadInfo = (DownloadInfo) obj;
        if (this.progress != downloadInfo.progress) {
            return false;
        }
        // Progress is compared first, so entries whose progress differs never reach the full
        // OnlineSong comparison.
        return Intrinsics.areEqual(this.onlineSong, downloadInfo.onlineSong);
    }

    @Override
    public int hashCode() {
        // onlineSong must be non-null here. Example: progress 40 contributes 40*31 = 1240, which
        // is added to the song's own hash.
        return this.onlineSong.hashCode() + (this.progress * 31);
    }

    @Override
    public String toString() {
        return "DownloadInfo(progress=" + this.progress + ", onlineSong=" + this.onlineSong + ")";
    }
}
