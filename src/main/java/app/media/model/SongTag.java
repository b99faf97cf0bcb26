/*
 * Record of three integer ids that Gson maps from the JSON keys id, song_id and tag_id, also
 * passed as a Parcelable. It has no no-argument constructor, so Gson allocates it without running
 * the constructor, and an absent key reads as 0.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public final class SongTag implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("song_id")
    public final int songId;

    @SerializedName("tag_id")
    public final int tagId;

    public static final Parcelable.Creator<SongTag> CREATOR = new SongTagCreator();

    public SongTag(int id, int songId, int tagId) {
        this.id = id;
        this.songId = songId;
        this.tagId = tagId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongTag)) {
            return false;
        }
        SongTag songTag = (SongTag) obj;
        return this.id == songTag.id && this.songId == songTag.songId && this.tagId == songTag.tagId;
    }

    @Override
    public int hashCode() {
        // Example: id 1, songId 2 and tagId 3 give (31+2)*31+3 = 1026.
        return (this.id * 31 + this.songId) * 31 + this.tagId;
    }

    @Override
    public String toString() {
        return "SongTag(id=" + this.id + ", song_id=" + this.songId + ", tag_id=" + this.tagId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Three ints in constructor order, read back in the same order by SongTagCreator.
        parcel.writeInt(this.id);
        parcel.writeInt(this.songId);
        parcel.writeInt(this.tagId);
    }

    public static final class SongTagCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, matching the write order of id, songId and tagId.
            return new SongTag(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new SongTag[size];
        }
    }
}
