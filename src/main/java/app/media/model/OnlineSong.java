/*
 * Song record that Gson maps from JSON through the @SerializedName keys, passed between Android
 * components as a Parcelable SongSource. The JSON-backed fields are final. status and
 * downloadedProgress are mutable and carry no annotation, so Gson would match them by their Java
 * field names. The no-argument constructor and OnlineSongCreator both go through the 12-argument
 * constructor. writeToParcel must keep the exact field order that the creator reads. getSongUrl
 * and getImageUrl turn the stored relative names into full addresses.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import m4.HashUtils;

public final class OnlineSong implements SongSource {

    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("duration")
    public final int duration;

    @SerializedName("description")
    public final String description;

    @SerializedName("image")
    public final String image;
    @SerializedName("is_vip")
    public final int isVip;

    @SerializedName("title")
    public final String title;

    @SerializedName("url")
    public final String url;

    @SerializedName("updated_at")
    public final String updatedAt;

    @SerializedName("type")
    public final int type;
    @SerializedName("id")
    public final int id;
    /**
     * This field and status are mutable, yet both feed equals, hashCode and the parcel. Changing
     * either alters the hash of an instance already held in a hash-based collection.
     */
    public int downloadedProgress;
    public int status;
    public static final Parcelable.Creator<OnlineSong> CREATOR = new OnlineSongCreator();

    public OnlineSong() {
        // Gson uses a no-argument constructor when one exists and then sets fields reflectively,
        // so any key missing from the JSON keeps the empty string or 0 given here.
        this(0, "", "", "", 0, 0, 0, "", "", "", 0, 0);
    }

    /**
     * The six strings are checked for null before assignment; instances built by Gson skip these
     * checks because they come through the no-argument constructor.
     */
    public OnlineSong(int id, String title, String url, String image, int duration, int isVip, int type, String description, String createdAt, String updatedAt, int status, int downloadedProgress) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(createdAt, "created_at");
        Intrinsics.checkNotNullParameter(updatedAt, "updated_at");
        this.id = id;
        this.title = title;
        this.url = url;
        this.image = image;
        this.duration = duration;
        this.isVip = isVip;
        this.type = type;
        this.description = description;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.downloadedProgress = downloadedProgress;
    }

    /**
     * Builds the full image address by plain concatenation of a fixed base path and the stored
     * image name.
     */
    public final String getImageUrl() {
        return "http://media-server.example/storage/images/" + this.image;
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
        if (!(obj instanceof OnlineSong)) {
            return false;
        }
        OnlineSong onlineSong = (OnlineSong) obj;
        if (this.id != onlineSong.id || !Intrinsics.areEqual(this.title, onlineSong.title) || !Intrinsics.areEqual(this.url, onlineSong.url) || !Intrinsics.areEqual(this.image, onlineSong.image) || this.duration != onlineSong.duration || this.isVip != onlineSong.isVip || this.type != onlineSong.type || !Intrinsics.areEqual(this.description, onlineSong.description) || !Intrinsics.areEqual(this.createdAt, onlineSong.createdAt) || !Intrinsics.areEqual(this.updatedAt, onlineSong.updatedAt) || this.status != onlineSong.status || this.downloadedProgress != onlineSong.downloadedProgress) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first seven constructor arguments here and the other five in the next
        // statement, multiplying by 31 before each following integer field is added.
        int combineHash = (((HashUtils.combineHash(this.image, HashUtils.combineHash(this.url, HashUtils.combineHash(this.title, this.id * 31, 31), 31), 31) + this.duration) * 31 + this.isVip) * 31 + this.type) * 31;
        return (HashUtils.combineHash(this.updatedAt, HashUtils.combineHash(this.createdAt, HashUtils.combineHash(this.description, combineHash, 31), 31), 31) + this.status) * 31 + this.downloadedProgress;
    }

    @Override
    public String getSongUrl() {
        // Same concatenation as getImageUrl, but with the songs base path and url; this is the
        // address SongSource callers receive.
        return "http://media-server.example/storage/songs/" + this.url;
    }

    @Override
    public String toString() {
        return "OnlineSong(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ", image=" + this.image + ", duration=" + this.duration + ", is_vip="
                + this.isVip + ", type=" + this.type + ", description=" + this.description + ", created_at=" + this.createdAt + ", updated_at=" + this.updatedAt + ", status=" + this.status
                + ", downloadedProgress=" + this.downloadedProgress + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes twelve values in constructor order. OnlineSongCreator reads them back by
        // position, so adding or reordering a field means changing both sides together.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeString(this.image);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.isVip);
        parcel.writeInt(this.type);
        parcel.writeString(this.description);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        parcel.writeInt(this.status);
        parcel.writeInt(this.downloadedProgress);
    }

    public static final class OnlineSongCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them.
            return new OnlineSong(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new OnlineSong[size];
        }
    }
}
