/*
 * Holds a Video with a re-encode flag and a start and end time for cutting it, and carries them
 * across Parcel boundaries with the Video's fields written inline first, then the flag as an int,
 * then the two floats.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class CutVideoInfo implements Parcelable {
    public static final Parcelable.Creator<CutVideoInfo> CREATOR = new CutVideoInfoCreator();

    /**
     * Unlike the other fields this is not final and may be replaced after construction; equals and
     * hashCode use its current value.
     */
    public Video video;

    public final boolean isReEncode;
    public final float startTime;
    public final float endTime;

    public CutVideoInfo(@NonNull Video video, boolean isReEncode, float startTime, float endTime) {
        Intrinsics.checkNotNullParameter(video, "video");
        this.video = video;
        this.isReEncode = isReEncode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof CutVideoInfo)) return false;
        CutVideoInfo cutVideoInfo = (CutVideoInfo) other;
        if (!Intrinsics.areEqual(this.video, cutVideoInfo.video)) return false;
        if (this.isReEncode != cutVideoInfo.isReEncode) return false;
        if (Float.compare(this.startTime, cutVideoInfo.startTime) != 0) return false;
        if (Float.compare(this.endTime, cutVideoInfo.endTime) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.video.hashCode() * 31;
        boolean isReEncode = this.isReEncode;
        // Uses Float.floatToIntBits for endTime, which agrees with the Float.compare check in
        // equals: all NaNs match, and 0.0f and -0.0f differ.
        return Float.floatToIntBits(this.endTime)
                + m4.HashUtils.combineHash(this.startTime, ((result + (isReEncode ? 1 : 0)) * 31), 31);
    }

    @NonNull
    public String toString() {
        return "CutVideoInfo(video=" + this.video + ", isReEncode=" + this.isReEncode + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.video.writeToParcel(out, flags);
        out.writeInt(this.isReEncode ? 1 : 0);
        out.writeFloat(this.startTime);
        out.writeFloat(this.endTime);
    }

    public static final class CutVideoInfoCreator implements Parcelable.Creator<CutVideoInfo> {

        @NonNull
        @Override
        public CutVideoInfo createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the Video is read first, then the flag,
            // and the first readFloat becomes startTime and the second endTime, matching
            // writeToParcel; reordering these arguments would swap or misread values.
            return new CutVideoInfo(Video.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat());
        }

        @NonNull
        @Override
        public CutVideoInfo[] newArray(int size) {
            return new CutVideoInfo[size];
        }
    }
}
