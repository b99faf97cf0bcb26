/*
 * Serializable value holder for one export job: text overlays, total time, image list and audio
 * path, built by ExportConditionsCoroutine before it launches the video export. equals and
 * hashCode compare all four fields, and audioUrl is the only nullable one.
 */
package app.quaverio;

import kotlin.jvm.internal.Intrinsics;

import animate.AnimateImage;

import sticker.VideoTextExport;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuaveRioInfo implements Serializable {
    public final ArrayList<VideoTextExport> videoTextExports;

    public final int totalTime;

    public final ArrayList<AnimateImage> imagesUrl;

    public final String audioUrl;

    public QuaveRioInfo(ArrayList<VideoTextExport> videoTextExports,  int totalTime, ArrayList<AnimateImage> imagesUrl, String audioUrl) {
        // Only the two lists are null-checked; audioUrl may be null, which equals and hashCode
        // both handle.
        Intrinsics.checkNotNullParameter(videoTextExports, "videoTextExports");
        Intrinsics.checkNotNullParameter(imagesUrl, "imagesUrl");
        this.videoTextExports = videoTextExports;
        this.totalTime = totalTime;
        this.imagesUrl = imagesUrl;
        this.audioUrl = audioUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QuaveRioInfo) {
                QuaveRioInfo that = (QuaveRioInfo)other;
                if (Intrinsics.areEqual(this.videoTextExports, that.videoTextExports)
                        && this.totalTime == that.totalTime
                        && Intrinsics.areEqual(this.imagesUrl, that.imagesUrl)
                        && Intrinsics.areEqual(this.audioUrl, that.audioUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int exportsHash = this.videoTextExports.hashCode();
        // Fields are folded in declaration order with multiplier 31, and a null audioUrl adds 0;
        // e.g. list hashes 1 and 3, totalTime 2 and null audio give ((1*31+2)*31+3)*31 = 31806.
        return (((exportsHash * 31 + this.totalTime) * 31 + this.imagesUrl.hashCode()) * 31 + (this.audioUrl == null ? 0 : this.audioUrl.hashCode()));
    }

    @Override
    public String toString() {
        return "QuaveRioInfo(videoTextExports=" + this.videoTextExports + ", toTalTime=" + totalTime
                + ", imagesUrl=" + this.imagesUrl + ", audioUrl=" + this.audioUrl + ")";
    }
}
