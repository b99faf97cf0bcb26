/*
 * Parcelable group of Audio tracks under an artist name, with an album count that is stored as
 * given rather than derived from the tracks. Writing emits the name, the track count, each track
 * inline, then numberOfAlbums, and AudioArtistCreator reads them in that order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AudioArtist implements Parcelable {
    public static final Parcelable.Creator<AudioArtist> CREATOR = new AudioArtistCreator();

    @NonNull
    public final String name;

    @NonNull
    public final ArrayList<Audio> audios;

    public final int numberOfAlbums;

    public AudioArtist(@NonNull String name, @NonNull ArrayList<Audio> audios, int numberOfAlbums) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.audios = audios;
        this.numberOfAlbums = numberOfAlbums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioArtist)) return false;
        AudioArtist audioArtist = (AudioArtist) other;
        if (!Intrinsics.areEqual(this.name, audioArtist.name)) return false;
        if (!Intrinsics.areEqual(this.audios, audioArtist.audios)) return false;
        if (this.numberOfAlbums != audioArtist.numberOfAlbums) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode() * 31;
        // 31 times (31 times the name hash plus the list hash) plus numberOfAlbums: hashes 1 and 2
        // with 3 albums give (31 + 2) * 31 + 3 = 1026.
        return (this.audios.hashCode() + result) * 31 + this.numberOfAlbums;
    }

    @NonNull
    public String toString() {
        return "AudioArtist(name=" + this.name + ", audios=" + this.audios + ", numberOfAlbums=" + this.numberOfAlbums + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        ArrayList<Audio> arrayList = this.audios;
        out.writeInt(arrayList.size());
        for (Audio audio : arrayList) {
            audio.writeToParcel(out, flags);
        }
        // Written after the tracks, so a reader reaches it only once every Audio record has been
        // consumed.
        out.writeInt(this.numberOfAlbums);
    }

    public static final class AudioArtistCreator implements Parcelable.Creator<AudioArtist> {

        @NonNull
        @Override
        public AudioArtist createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            // Each pass reads one whole Audio record; stopping after exactly readInt records
            // leaves the parcel positioned at numberOfAlbums.
            while (i != readInt) {
                arrayList2.add(Audio.CREATOR.createFromParcel(parcel));
                i++;
            }
            // This readInt runs after the loop, matching the write order.
            return new AudioArtist(readString, arrayList2, parcel.readInt());
        }

        @NonNull
        @Override
        public AudioArtist[] newArray(int size) {
            return new AudioArtist[size];
        }
    }
}
