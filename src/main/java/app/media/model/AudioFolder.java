/*
 * Parcelable group of Audio tracks under a folder name, written as the name, a track count and
 * each track inline, and read back by AudioFolderCreator in that order; equals and hashCode cover
 * the name and the list's current contents.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFolder implements Parcelable {
    public static final Parcelable.Creator<AudioFolder> CREATOR = new AudioFolderCreator();

    @NonNull
    public final String name;

    @NonNull
    public final ArrayList<Audio> audios;

    public AudioFolder(@NonNull String name, @NonNull ArrayList<Audio> audios) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.audios = audios;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioFolder)) return false;
        AudioFolder audioFolder = (AudioFolder) other;
        if (!Intrinsics.areEqual(this.name, audioFolder.name)) return false;
        if (!Intrinsics.areEqual(this.audios, audioFolder.audios)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode() * 31;
        // 31 times the name hash plus the list hash; a name hash of 2 and a list hash of 5 give
        // 67.
        return this.audios.hashCode() + result;
    }

    @NonNull
    public String toString() {
        return "AudioFolder(name=" + this.name + ", audios=" + this.audios + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        ArrayList<Audio> arrayList = this.audios;
        // The count tells the reader how many Audio records follow; an empty list writes only 0,
        // which reads back as an empty list.
        out.writeInt(arrayList.size());
        for (Audio audio : arrayList) {
            audio.writeToParcel(out, flags);
        }
    }

    public static final class AudioFolderCreator implements Parcelable.Creator<AudioFolder> {

        @NonNull
        @Override
        public AudioFolder createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            // Each pass consumes one full Audio record via Audio.CREATOR, in the order the
            // elements were written, so the list keeps its order.
            while (i != readInt) {
                arrayList2.add(Audio.CREATOR.createFromParcel(parcel));
                i++;
            }
            return new AudioFolder(readString, arrayList2);
        }

        @NonNull
        @Override
        public AudioFolder[] newArray(int size) {
            return new AudioFolder[size];
        }
    }
}
