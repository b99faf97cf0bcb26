/*
 * Tag record that Gson maps from JSON through the @SerializedName keys, passed between Android
 * components as a Parcelable. The five-argument constructor rejects null strings. Gson finds no
 * no-argument constructor, so it allocates instances without calling it, and a missing string key
 * leaves that field null. equals, hashCode and toString cover all five fields. The parcel writes
 * them in constructor order for TagCreator to read back.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import m4.HashUtils;

public final class Tag implements Parcelable {

    @SerializedName("created_at")
    public final String createdAt;

    @SerializedName("id")
    public final int id;

    @SerializedName("image")
    public final String image;

    @SerializedName("is_sound")
    public final int isSound;

    @SerializedName("title")
    public final String title;

    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    public Tag(int id, String title, String image, int isSound, String createdAt) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(createdAt, "created_at");
        this.id = id;
        this.title = title;
        this.image = image;
        this.isSound = isSound;
        this.createdAt = createdAt;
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
        if (!(obj instanceof Tag)) {
            return false;
        }
        Tag tag = (Tag) obj;
        if (this.id != tag.id || !Intrinsics.areEqual(this.title, tag.title) || !Intrinsics.areEqual(this.image, tag.image) || this.isSound != tag.isSound || !Intrinsics.areEqual(this.createdAt, tag.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // createdAt must be non-null. isSound is added after title and image are folded, then the
        // sum is multiplied by 31 before createdAt's hash is added.
        return this.createdAt.hashCode() + (HashUtils.combineHash(this.image, HashUtils.combineHash(this.title, this.id * 31, 31), 31) + this.isSound) * 31;
    }

    @Override
    public String toString() {
        return "Tag(id=" + this.id + ", title=" + this.title + ", image=" + this.image + ", is_sound=" + this.isSound + ", created_at=" + this.createdAt + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order (id, title, image, isSound, createdAt) must match TagCreator's reads one for
        // one.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.image);
        parcel.writeInt(this.isSound);
        parcel.writeString(this.createdAt);
    }

    public static final class TagCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If a string read back is null, as from an instance Gson built with a missing key,
            // the constructor throws.
            return new Tag(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Tag[size];
        }
    }
}
