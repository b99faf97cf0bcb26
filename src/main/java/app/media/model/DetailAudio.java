/*
 * Immutable holder for a list of Audio items plus album, single and count labels, passed between
 * Android components as a Parcelable. The seven-argument constructor is the only real initialiser.
 * The no-argument and mask constructors feed defaults into it, and DetailAudioCreator rebuilds
 * instances through it. A Parcel carries no field names, so writeToParcel and createFromParcel
 * must keep the same order and read each value back by position. audios is the only field that may
 * be null.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import m4.HashUtils;

public final class DetailAudio implements Parcelable {
    /**
     * May be null; both hashCode and the parcel format keep null apart from an empty list.
     */
    public final ArrayList<Audio> audios;

    public final String nameAlbum;

    public final String nameAltis;
    public final int numberSong;

    public final String nameSingle;
    public final int numberAlbum;

    public final String type;

    public static final Parcelable.Creator<DetailAudio> CREATOR = new DetailAudioCreator();

    public DetailAudio() {
        // Mask 127 sets all seven bits (1+2+4+8+16+32+64), so every field takes its default:
        // audios null, the four strings empty and both counts 0.
        this(null, null, null, 0, null, 0, null, 127);
    }

    /**
     * The Intrinsics checks throw before any field is set if one of the four strings is null;
     * audios is the only nullable argument.
     */
    public DetailAudio(ArrayList<Audio> audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type) {
        Intrinsics.checkNotNullParameter(nameAlbum, "nameAlbum");
        Intrinsics.checkNotNullParameter(nameAltis, "nameAltis");
        Intrinsics.checkNotNullParameter(nameSingle, "nameSingle");
        Intrinsics.checkNotNullParameter(type, "type");
        this.audios = audios;
        this.nameAlbum = nameAlbum;
        this.nameAltis = nameAltis;
        this.numberSong = numberSong;
        this.nameSingle = nameSingle;
        this.numberAlbum = numberAlbum;
        this.type = type;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DetailAudio(ArrayList audios, String nameAlbum, String nameAltis, int numberSong, String nameSingle, int numberAlbum, String type, int mask) {
        // Example: mask 10 (bits 2 and 8) sets nameAlbum to an empty string and numberSong to 0,
        // and the other five arguments pass through unchanged.
        this((mask & 1) != 0 ? null : audios, (mask & 2) != 0 ? "" : nameAlbum, (mask & 4) != 0 ? "" : nameAltis, (mask & 8) != 0 ? 0 : numberSong, (mask & 16) != 0 ? "" : nameSingle, (mask & 32) != 0 ? 0 : numberAlbum, (mask & 64) != 0 ? "" : type);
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
        if (!(obj instanceof DetailAudio)) {
            return false;
        }
        DetailAudio detailAudio = (DetailAudio) obj;
        // Intrinsics.areEqual is null-safe, so two instances whose audios are both null are equal;
        // non-null lists are compared element by element through ArrayList.equals.
        if (!Intrinsics.areEqual(this.audios, detailAudio.audios) || !Intrinsics.areEqual(this.nameAlbum, detailAudio.nameAlbum) || !Intrinsics.areEqual(this.nameAltis, detailAudio.nameAltis) || this.numberSong != detailAudio.numberSong || !Intrinsics.areEqual(this.nameSingle, detailAudio.nameSingle) || this.numberAlbum != detailAudio.numberAlbum || !Intrinsics.areEqual(this.type, detailAudio.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<Audio> audios = this.audios;
        // Folds the fields in constructor order, from audios (0 when null) through to type, whose
        // hash is added last; the strings must be non-null here.
        return this.type.hashCode() + (HashUtils.combineHash(this.nameSingle, (HashUtils.combineHash(this.nameAltis, HashUtils.combineHash(this.nameAlbum, (audios == null ? 0 : audios.hashCode()) * 31, 31), 31) + this.numberSong) * 31, 31) + this.numberAlbum) * 31;
    }

    @Override
    public String toString() {
        ArrayList<Audio> audios = this.audios;
        String nameAlbum = this.nameAlbum;
        String nameAltis = this.nameAltis;
        int numberSong = this.numberSong;
        String nameSingle = this.nameSingle;
        int numberAlbum = this.numberAlbum;
        String type = this.type;
        StringBuilder sb = new StringBuilder();
        sb.append("DetailAudio(audios=");
        sb.append(audios);
        sb.append(", nameAlbum=");
        sb.append(nameAlbum);
        sb.append(", nameAltis=");
        sb.append(nameAltis);
        sb.append(", numberSong=");
        sb.append(numberSong);
        sb.append(", nameSingle=");
        sb.append(nameSingle);
        sb.append(", numberAlbum=");
        sb.append(numberAlbum);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        ArrayList<Audio> audios = this.audios;
        // A leading 0 or 1 flag records whether the list exists. A null list and an empty one
        // (flag 1, size 0) therefore survive the round trip as different values.
        if (audios == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(audios.size());
            // Items are written back to back with no marker between them, so the reader must
            // consume exactly size Audio records, in this order, through Audio.CREATOR.
            for (Audio audio : audios) {
                audio.writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.nameAlbum);
        parcel.writeString(this.nameAltis);
        parcel.writeInt(this.numberSong);
        parcel.writeString(this.nameSingle);
        parcel.writeInt(this.numberAlbum);
        parcel.writeString(this.type);
    }

    public static final class DetailAudioCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            ArrayList<Audio> audios;
            // Mirrors the writer: flag 0 means no list; otherwise a size follows, then that many
            // Audio records.
            if (parcel.readInt() == 0) {
                audios = null;
            } else {
                int size = parcel.readInt();
                audios = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    audios.add(Audio.CREATOR.createFromParcel(parcel));
                }
            }
            String nameAlbum = parcel.readString();
            String nameAltis = parcel.readString();
            int numberSong = parcel.readInt();
            String nameSingle = parcel.readString();
            int numberAlbum = parcel.readInt();
            String type = parcel.readString();
            // The constructor throws if any of the four strings read back is null.
            return new DetailAudio(audios, nameAlbum, nameAltis, numberSong, nameSingle, numberAlbum, type);
        }

        @Override
        public Object[] newArray(int size) {
            return new DetailAudio[size];
        }
    }
}
