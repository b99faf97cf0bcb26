/*
 * Immutable Parcelable triple of integers id, name and icon, compared, hashed and parcelled over
 * all three.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class ToolEdit implements Parcelable {
    /**
     * The fields are declared as icon, id, name, but the constructor, equals, hashCode and parcel
     * all use the order id, name, icon.
     */
    public final int icon;
    public final int id;
    public final int name;

    public static final Parcelable.Creator<ToolEdit> CREATOR = new ToolEditCreator();

    public ToolEdit(int id, int name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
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
        if (!(obj instanceof ToolEdit)) {
            return false;
        }
        ToolEdit toolEdit = (ToolEdit) obj;
        if (this.id != toolEdit.id || this.name != toolEdit.name || this.icon != toolEdit.icon) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 0, name 5 and icon 7 give (0+5)*31+7 = 162.
        return (this.id * 31 + this.name) * 31 + this.icon;
    }

    @Override
    public String toString() {
        return "ToolEdit(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // ToolEditCreator reads these three ints by position into the constructor, so this order
        // and the constructor's must match.
        parcel.writeInt(this.id);
        parcel.writeInt(this.name);
        parcel.writeInt(this.icon);
    }

    public static final class ToolEditCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads evaluate left to right as id, name, icon.
            return new ToolEdit(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new ToolEdit[size];
        }
    }
}
