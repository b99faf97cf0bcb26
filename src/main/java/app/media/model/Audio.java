/*
 * Models one audio track, with its id, content Uri, url, display details and mutable selection and
 * sort state, and moves it across Parcel boundaries through AudioCreator. The mask constructor and
 * the static copy take a bit mask whose bits follow constructor order, 1 for id up to 8192 for
 * sortKey, and every path ends in the full constructor, which null-checks all seven reference
 * fields. withMusicInfo marks this track selected and returns a copy carrying VIP, image and
 * description data from an OnlineSong. writeToParcel and createFromParcel handle the same fourteen
 * values in the same order, so a field added to one must go into the other at the same position.
 */
package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class Audio implements SongSource {
    public static final Parcelable.Creator<Audio> CREATOR = new AudioCreator();
    public final long id;

    @NonNull
    public final Uri uri;

    @NonNull
    public final String url;

    @NonNull
    public final String name;

    public final int duration;
    public final int dateAdded;

    @NonNull
    public final String albumName;

    @NonNull
    public final String artist;
    public final boolean isVip;

    /**
     * Not final, like isSelected, sortOrder and sortKey; all four take part in equals and
     * hashCode, so changing one while the audio is a key in a hash-based collection changes its
     * hash.
     */
    @NonNull
    public String image;

    @NonNull
    public final String description;
    public boolean isSelected;

    public int sortOrder;
    public int sortKey;

    /**
     * Here a set bit picks a default over the argument: 32 sets dateAdded from
     * System.currentTimeMillis() cast to int, and 64, 128 and 512 replace albumName, artist and
     * image with empty strings. description is the empty string with bit 1024 and null without it,
     * and null fails the full constructor's check, so the mask needs bit 1024; 1728 includes it.
     * isVip and isSelected are always false and both sort fields 0.
     */
    public Audio(long id, Uri uri, String url, String name, int duration, int dateAdded, String albumName, String artist, String image, int mask) {
        this(id, uri, url, name, duration, (mask & 32) != 0 ? (int) System.currentTimeMillis() : dateAdded, (mask & 64) != 0 ? "" : albumName, (mask & 128) != 0 ? "" : artist, false, (mask & 512) != 0 ? "" : image, (mask & 1024) != 0 ? "" : null, false, 0, 0);
    }

    // Kotlin callers' short forms: the other fields take their defaults (1728 = 64|128|512|1024).
    public Audio(long id, Uri uri, String url, String name, int duration, int dateAdded) {
        this(id, uri, url, name, duration, dateAdded, null, null, null, 1728);
    }

    /**
     * Adds bit 32 (mask 1760), so the 0 passed as dateAdded is replaced by the current time.
     */
    public Audio(long id, Uri uri, String url, String name, int duration) {
        this(id, uri, url, name, duration, 0, null, null, null, 1728 | 32);
    }

    public Audio(long id, @NonNull Uri uri, @NonNull String url, @NonNull String name, int duration, int dateAdded, @NonNull String albumName, @NonNull String artist, boolean isVip, @NonNull String image, @NonNull String description, boolean isSelected, int sortOrder, int sortKey) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.albumName = albumName;
        this.artist = artist;
        this.isVip = isVip;
        this.image = image;
        this.description = description;
        this.isSelected = isSelected;
        this.sortOrder = sortOrder;
        this.sortKey = sortKey;
    }

    // A set bit in mask keeps the field of the given audio; otherwise the argument or a default is used.
    public static Audio copy(Audio audio, String url, String name, int duration, boolean isVip, String image, String description, int mask) {
        // Bits: 1 id, 2 uri, 4 url, 8 name, 16 duration, 32 dateAdded, 64 albumName, 128 artist,
        // 256 isVip, 512 image, 1024 description, 2048 isSelected, 4096 sortOrder, 8192 sortKey.
        // Fields with no matching argument fall back to 0, null or false when their bit is clear.
        long id = (mask & 1) != 0 ? audio.id : 0L;
        Uri uri = (mask & 2) != 0 ? audio.uri : null;
        String newUrl = (mask & 4) != 0 ? audio.url : url;
        String newName = (mask & 8) != 0 ? audio.name : name;
        int newDuration = (mask & 16) != 0 ? audio.duration : duration;
        int dateAdded = (mask & 32) != 0 ? audio.dateAdded : 0;
        String albumName = (mask & 64) != 0 ? audio.albumName : null;
        String artist = (mask & 128) != 0 ? audio.artist : null;
        boolean newIsVip = (mask & 256) != 0 ? audio.isVip : isVip;
        String newImage = (mask & 512) != 0 ? audio.image : image;
        String newDescription = (mask & 1024) != 0 ? audio.description : description;
        boolean isSelected = (mask & 2048) != 0 ? audio.isSelected : false;
        int sortOrder = (mask & 4096) != 0 ? audio.sortOrder : 0;
        int sortKey = (mask & 8192) != 0 ? audio.sortKey : 0;
        // The checks run on the chosen values, so a clear bit 2, 64 or 128 (null uri, albumName or
        // artist) fails here, as does a null url, name, image or description argument whose bit is
        // clear.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(newUrl, "url");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(albumName, "albumName");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(newImage, "image");
        Intrinsics.checkNotNullParameter(newDescription, "description");
        return new Audio(id, uri, newUrl, newName, newDuration, dateAdded, albumName, artist, newIsVip, newImage, newDescription, isSelected, sortOrder, sortKey);
    }

    public String getUrl() {
        return url;
    }

    /**
     * A copy with every field of this Audio (all fourteen mask bits set).
     */
    public Audio copy() {
        return copy(this, null, null, 0, false, null, null, 16383);
    }

    @NonNull
    public Audio withMusicInfo(@NonNull OnlineSong songInfo) {
        // Mutates this instance before copying; because mask bit 2048 is set, the copy inherits
        // isSelected true as well.
        this.isSelected = true;
        // 14591 is 16383 minus 256, 512 and 1024, so only isVip, image and description come from
        // songInfo, with isVip true only when songInfo.isVip equals 1; every other field,
        // including sortOrder and sortKey, is kept.
        return copy(this, null, null, 0, songInfo.isVip == 1, songInfo.getImageUrl(), songInfo.description, 14591);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@NonNull Object other) {
        if (this == other) return true;
        if (!(other instanceof Audio)) return false;
        Audio audio = (Audio) other;
        if (this.id != audio.id) return false;
        if (!Intrinsics.areEqual(this.uri, audio.uri)) return false;
        if (!Intrinsics.areEqual(this.url, audio.url)) return false;
        if (!Intrinsics.areEqual(this.name, audio.name)) return false;
        if (this.duration != audio.duration) return false;
        if (this.dateAdded != audio.dateAdded) return false;
        if (!Intrinsics.areEqual(this.albumName, audio.albumName)) return false;
        if (!Intrinsics.areEqual(this.artist, audio.artist)) return false;
        if (this.isVip != audio.isVip) return false;
        if (!Intrinsics.areEqual(this.image, audio.image)) return false;
        if (!Intrinsics.areEqual(this.description, audio.description)) return false;
        if (this.isSelected != audio.isSelected) return false;
        if (this.sortOrder != audio.sortOrder) return false;
        if (this.sortKey != audio.sortKey) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does; the following steps add the other thirteen fields that equals compares, in the
        // same order.
        int result = (int)(this.id ^ (this.id >>> 32));
        int hashCode = (this.uri.hashCode() + result * 31) * 31;
        int result2 = m4.HashUtils.combineHash(this.url, hashCode, 31);
        int n = ((m4.HashUtils.combineHash(this.name, result2, 31) + this.duration) * 31 + this.dateAdded) * 31;
        int result4 = m4.HashUtils.combineHash(this.albumName, n, 31);
        int result5 = m4.HashUtils.combineHash(this.artist, result4, 31);
        int result6 = (result5 + (this.isVip ? 1 : 0)) * 31;
        int result7 = m4.HashUtils.combineHash(this.image, result6, 31);
        int result8 = m4.HashUtils.combineHash(this.description, result7, 31);
        return ((result8 + (this.isSelected ? 1 : 0)) * 31 + this.sortOrder) * 31 + this.sortKey;
    }

    @Override
    public String getSongUrl() {
        return this.url;
    }

    @NonNull
    public String toString() {
        // Prints only six of the fourteen fields, so two audios with equal text can still differ
        // under equals.
        return "Audio(id=" + this.id + ", uri=" + this.uri + ", url='" + this.url + "', name='" + this.name + "', duration=" + this.duration + ", isVip=" + this.isVip + ')';
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeParcelable(this.uri, flags);
        out.writeString(this.url);
        out.writeString(this.name);
        out.writeInt(this.duration);
        out.writeInt(this.dateAdded);
        out.writeString(this.albumName);
        out.writeString(this.artist);
        // Booleans travel as int 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(this.isVip ? 1 : 0);
        out.writeString(this.image);
        out.writeString(this.description);
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeInt(this.sortOrder);
        out.writeInt(this.sortKey);
    }

    /**
     * Rebuilds an Audio by reading values in exactly the order writeToParcel wrote them; the
     * positional locals map to the full constructor's parameters in order.
     */
    public static final class AudioCreator implements Parcelable.Creator<Audio> {

        @NonNull
        @Override
        public Audio createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long readLong = parcel.readLong();
            Uri uri = (Uri) parcel.readParcelable(Audio.class.getClassLoader());
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            boolean z = parcel.readInt() != 0;
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            boolean z2 = parcel.readInt() != 0;
            int readInt3 = parcel.readInt();
            int readInt4 = parcel.readInt();
            return new Audio(readLong, uri, readString, readString2, readInt, readInt2, readString3, readString4, z, readString5, readString6, z2, readInt3, readInt4);
        }

        @NonNull
        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    }
}
