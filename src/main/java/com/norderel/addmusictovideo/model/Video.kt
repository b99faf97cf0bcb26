/*
 * Describes one video: ids, URI, path string, name, duration, date added, playback volume and a
 * playing flag, and makes it Parcelable and cloneable. A parcel has no field tags, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.norderel.addmusictovideo.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Video(
    val id: Long,
    val uri: Uri,
    var url: String,
    val name: String,
    val duration: Int,
    val dateAdded: Int,
    var volume: Int = 100,
    var isPlay : Boolean = false,
) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the same Uri instance.
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeInt(duration)
        dest.writeInt(dateAdded)
        dest.writeInt(volume)
        // The flag is stored as an int, 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isPlay) 1 else 0)
    }

    companion object {
        const val VIDEO_INTERNAL_ID = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel): Video {
                val id = source.readLong()
                // The class loader is passed so the Uri can be unparcelled, and !! makes a null
                // uri fail here.
                val uri = source.readParcelable<Uri>(Video::class.java.classLoader)!!
                val url = source.readString()!!
                val name = source.readString()!!
                val duration = source.readInt()
                val dateAdded = source.readInt()
                val volume = source.readInt()
                val isPlay =source.readInt()
                return Video(id, uri, url, name, duration, dateAdded, volume, isPlay != 0)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
