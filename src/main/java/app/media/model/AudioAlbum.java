/*
 * Parcelable group of Audio tracks under an album name and a singer name. The tracks are written
 * inline, a count followed by each Audio's own fields, rather than as separate Parcelable entries,
 * and AudioAlbumCreator reads them back in the same order.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AudioAlbum implements Parcelable {
    public static final Parcelable.Creator<AudioAlbum> CREATOR = new AudioAlbumCreator();

    @NonNull
    public final String albumName;

    @NonNull
    public final String singerName;

    @NonNull
    public final ArrayList<Audio> audios;

    public AudioAlbum(@NonNull String albumName, @NonNull String singerName, @NonNull ArrayList<Audio> audios) {
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(singerName, "singerName");
        this.albumName = albumName;
        this.singerName = singerName;
        // The list is stored by reference, so equals and hashCode depend on its contents at the
        // time of the call.
        this.audios = audios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioAlbum)) return false;
        AudioAlbum audioAlbum = (AudioAlbum) other;
        if (!Intrinsics.areEqual(this.albumName, audioAlbum.albumName)) return false;
        if (!Intrinsics.areEqual(this.singerName, audioAlbum.singerName)) return false;
        if (!Intrinsics.areEqual(this.audios, audioAlbum.audios)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes albumName, singerName and the list's hash, the three fields that equals compares.
        int result = this.albumName.hashCode() * 31;
        int result2 = m4.HashUtils.combineHash(this.singerName, result, 31);
        return this.audios.hashCode() + result2;
    }

    @NonNull
    public String toString() {
        return "AudioAlbum(albumName=" + this.albumName + ", singerName=" + this.singerName + ", audios=" + this.audios + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.albumName);
        out.writeString(this.singerName);
        ArrayList<Audio> arrayList = this.audios;
        // The count comes first so the reader knows how many Audio records follow; an empty list
        // writes just 0. Each element must be non-null, since writeToParcel is called on it
        // directly.
        out.writeInt(arrayList.size());
        for (Audio audio : arrayList) {
            audio.writeToParcel(out, flags);
        }
    }

    public static final class AudioAlbumCreator implements Parcelable.Creator<AudioAlbum> {

        @NonNull
        @Override
        public AudioAlbum createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            // Reads exactly as many Audio records as were written, each through Audio.CREATOR,
            // which consumes its fourteen values from the current parcel position.
            while (i != readInt) {
                arrayList2.add(Audio.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new AudioAlbum(readString, readString2, arrayList2);
        }

        @NonNull
        @Override
        public AudioAlbum[] newArray(int size) {
            return new AudioAlbum[size];
        }
    }
}
