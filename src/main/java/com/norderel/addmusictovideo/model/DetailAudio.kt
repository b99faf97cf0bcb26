/*
 * Groups an optional list of audios with album and artist details, and serializes them to a
 * Parcel. The list is written as a presence flag, then a count, then each Audio record. The
 * constructor reads these back in the same order before reading the text and number fields.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class DetailAudio(
    val audios: ArrayList<Audio>? = null, var nameAlbum: String = "",
    var nameAltis: String = "",
    var numberSong: Int = 0,
    var nameSingle: String = "",
    var numberAlbum: Int = 0,
    var type: String = "",
) : Parcelable {
    /**
     * The count is read once when the range is built, and that many Audio records are then read. A
     * stored flag of 0 restores audios as null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else arrayListOf<Audio>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(Audio.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0, so it comes back as an empty list rather than null. For
        // example, two audios write 1, 2 and then both records.
        if (audios == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(audios.size)
            audios.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(nameAlbum)
        parcel.writeString(nameAltis)
        parcel.writeInt(numberSong)
        parcel.writeString(nameSingle)
        parcel.writeInt(numberAlbum)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailAudio> {
        override fun createFromParcel(parcel: Parcel): DetailAudio {
            return DetailAudio(parcel)
        }

        override fun newArray(size: Int): Array<DetailAudio?> {
            return arrayOfNulls(size)
        }
    }
}
