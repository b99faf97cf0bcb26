/*
 * Holds the settings for cutting and exporting an audio track: three tag flags, an AudioBitrate,
 * fade-in and fade-out amounts, a start and end time, an export extension and an optional Audio.
 * All fields are mutable, so equals and hashCode reflect the values at the time of the call. It
 * crosses Parcel boundaries by writing the flags as ints, the bitrate by its enum constant name,
 * the floats and extension in order, and the Audio behind a presence flag; CutAudioInfoCreator
 * reads them back in that same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import app.media.AudioBitrate;

public final class CutAudioInfo implements Parcelable {
    public static final Parcelable.Creator<CutAudioInfo> CREATOR = new CutAudioInfoCreator();
    public boolean musicTag;
    public boolean ringtoneTag;
    public boolean alarmTag;

    @NonNull
    public AudioBitrate bitrate;
    public float fadeIn;
    public float fadeOut;
    public float startTime;
    public float endTime;

    @NonNull
    public String extensionExport;
    /**
     * May be null; the parcel form and hashCode both handle that case.
     */
    public Audio audio;

    public CutAudioInfo(boolean musicTag, boolean ringtoneTag, boolean alarmTag, @NonNull AudioBitrate bitrate, float fadeIn, float fadeOut, float startTime, float endTime, @NonNull String extensionExport, Audio audio) {
        Intrinsics.checkNotNullParameter(bitrate, "bitrate");
        Intrinsics.checkNotNullParameter(extensionExport, "extensionExport");
        this.musicTag = musicTag;
        this.ringtoneTag = ringtoneTag;
        this.alarmTag = alarmTag;
        this.bitrate = bitrate;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extensionExport = extensionExport;
        this.audio = audio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof CutAudioInfo)) return false;
        CutAudioInfo cutAudioInfo = (CutAudioInfo) other;
        if (this.musicTag != cutAudioInfo.musicTag) return false;
        if (this.ringtoneTag != cutAudioInfo.ringtoneTag) return false;
        if (this.alarmTag != cutAudioInfo.alarmTag) return false;
        if (this.bitrate != cutAudioInfo.bitrate) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.fadeIn, cutAudioInfo.fadeIn) != 0) return false;
        if (Float.compare(this.fadeOut, cutAudioInfo.fadeOut) != 0) return false;
        if (Float.compare(this.startTime, cutAudioInfo.startTime) != 0) return false;
        if (Float.compare(this.endTime, cutAudioInfo.endTime) != 0) return false;
        if (!Intrinsics.areEqual(this.extensionExport, cutAudioInfo.extensionExport)) return false;
        if (!Intrinsics.areEqual(this.audio, cutAudioInfo.audio)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.musicTag ? 1 : 0;
        int hashCode = result * 31;
        int hashCode2 = (hashCode + (this.ringtoneTag ? 1 : 0)) * 31;
        int hashCode3 = this.bitrate.hashCode() + ((hashCode2 + (this.alarmTag ? 1 : 0)) * 31);
        int hashCode4 = m4.HashUtils.combineHash(this.fadeIn, hashCode3 * 31, 31);
        int hashCode5 = m4.HashUtils.combineHash(this.endTime, m4.HashUtils.combineHash(this.startTime, m4.HashUtils.combineHash(this.fadeOut, hashCode4, 31), 31), 31);
        int hashCode6 = m4.HashUtils.combineHash(this.extensionExport, hashCode5, 31);
        Audio audio = this.audio;
        // A null audio adds 0 to the hash.
        return hashCode6 + (audio == null ? 0 : audio.hashCode());
    }

    @NonNull
    public String toString() {
        return "CutAudioInfo(musicTag=" + this.musicTag + ", ringtoneTag=" + this.ringtoneTag + ", alarmTag=" + this.alarmTag + ", bitrate=" + this.bitrate + ", fadeIn=" + this.fadeIn + ", fadeOut=" + this.fadeOut + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", extensionExport=" + this.extensionExport + ", audio=" + this.audio + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.musicTag ? 1 : 0);
        out.writeInt(this.ringtoneTag ? 1 : 0);
        out.writeInt(this.alarmTag ? 1 : 0);
        // The bitrate travels as its constant name; the reader's AudioBitrate.valueOf throws
        // IllegalArgumentException if the name matches no constant.
        out.writeString(this.bitrate.name());
        out.writeFloat(this.fadeIn);
        out.writeFloat(this.fadeOut);
        out.writeFloat(this.startTime);
        out.writeFloat(this.endTime);
        out.writeString(this.extensionExport);
        Audio audio = this.audio;
        // Writes 0 for no audio and returns early, or 1 followed by the Audio's fields inline; the
        // reader checks this flag before reading any Audio data.
        if (audio == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        audio.writeToParcel(out, flags);
    }

    public static final class CutAudioInfoCreator implements Parcelable.Creator<CutAudioInfo> {

        @NonNull
        @Override
        public CutAudioInfo createFromParcel(@NonNull Parcel parcel) {
            // Starts as present and is cleared only when the flag reads 0, so any nonzero flag
            // means an Audio record follows.
            boolean z = true;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean z2 = parcel.readInt() != 0;
            boolean z3 = parcel.readInt() != 0;
            boolean z4 = parcel.readInt() != 0;
            AudioBitrate valueOf = AudioBitrate.valueOf(parcel.readString());
            float readFloat = parcel.readFloat();
            float readFloat2 = parcel.readFloat();
            float readFloat3 = parcel.readFloat();
            float readFloat4 = parcel.readFloat();
            String readString = parcel.readString();
            if (parcel.readInt() == 0) {
                z = false;
            }
            // Audio.CREATOR runs only when the flag is nonzero, so no Audio values are consumed
            // for a missing audio.
            return new CutAudioInfo(z2, z3, z4, valueOf, readFloat, readFloat2, readFloat3, readFloat4, readString, z ? Audio.CREATOR.createFromParcel(parcel) : null);
        }

        @NonNull
        @Override
        public CutAudioInfo[] newArray(int size) {
            return new CutAudioInfo[size];
        }
    }
}
