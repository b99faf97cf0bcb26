/*
 * Parcelable, cloneable record of a video item: id, content Uri, url, name, duration, dateAdded,
 * volume and an isPlay flag, of which url and volume are mutable. The six-argument constructor
 * passes volume 100 and isPlay false to the full constructor. VideoCreator also uses the full
 * constructor when rebuilding from a Parcel. equals and hashCode cover all eight fields, the
 * mutable ones included.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import m4.HashUtils;

public final class Video implements Parcelable, Cloneable {
    public final int dateAdded;
    public final int duration;
    public final long id;
    public final boolean isPlay;
    public final String name;
    public String url;
    public final Uri uri;
    public int volume;

    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

    public Video(long id, Uri uri, String url, String name, int duration, int dateAdded) {
        this(id, uri, url, name, duration, dateAdded, 100, false);
    }

    public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int volume, boolean isPlay) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.volume = volume;
        this.isPlay = isPlay;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the clone shares the uri and string references, but
        // it has its own url and volume fields to reassign.
        return super.clone();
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
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        return this.id == video.id && Intrinsics.areEqual(this.uri, video.uri) && Intrinsics.areEqual(this.url, video.url) && Intrinsics.areEqual(this.name, video.name) && this.duration == video.duration && this.dateAdded == video.dateAdded && this.volume == video.volume && this.isPlay == video.isPlay;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // The long id is folded as (int)(id ^ (id >>> 32)). Example: id 4294967297 (high word 1,
        // low word 1) folds to 0. Multiplication binds before addition, so this adds uri's hash to
        // the folded id times 31.
        int combineHash = HashUtils.combineHash(this.url, (this.uri.hashCode() + (int) (id ^ (id >>> 32)) * 31) * 31, 31);
        int result = (((HashUtils.combineHash(this.name, combineHash, 31) + this.duration) * 31 + this.dateAdded) * 31 + this.volume) * 31;
        // isPlay contributes 1 or 0 as the last step.
        return result + (this.isPlay ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Video(id=" + this.id + ", uri=" + this.uri + ", url=" + this.url + ", name=" + this.name + ", duration=" + this.duration + ", dateAdded=" + this.dateAdded
                + ", volume=" + this.volume + ", isPlay=" + this.isPlay + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        // writeParcelable records the Uri's class name, so the reader can rebuild it with Video's
        // class loader.
        parcel.writeParcelable(this.uri, flags);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.dateAdded);
        parcel.writeInt(this.volume);
        // The boolean travels as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(this.isPlay ? 1 : 0);
    }

    public static final class VideoCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Video(parcel.readLong(), (Uri) parcel.readParcelable(Video.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new Video[size];
        }
    }
}
