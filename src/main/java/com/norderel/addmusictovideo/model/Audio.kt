/*
 * Describes one audio track, local or online, and lets it be passed between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the twelve constructor
 * fields in exactly the same order, since a Parcel carries no field names. copyOnlineInfo merges
 * details from an OnlineSong into a copy of the track, and playableUrl exposes the url field
 * through the Playable interface.
 */
package com.norderel.addmusictovideo.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Audio(
    val id: Long,
    val uri: Uri,
    var url: String,
    var name: String,
    val duration: Int,
    val timeAdded: Int,
    val albumName : String = "",
    val artist : String = "",
    val isVip: Boolean = false,
    var image : String = "",
    var description : String = "",
    var isCopyOnlineInfo : Boolean = false
) : Playable,
    Parcelable {

    companion object {
        const val VIDEO_INTERNAL_ID = -1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<Audio> {
            override fun createFromParcel(parcel: Parcel): Audio {
                // Each read matches the write in writeToParcel at the same position; the non-null
                // assertions throw if a string was written as null.
                return Audio(
                    parcel.readLong(),
                    parcel.readParcelable(Audio::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * With a null onlineSong the receiver itself is returned unchanged; otherwise the VIP flag,
     * image and description come from the online song.
     */
    fun copyOnlineInfo(onlineSong: OnlineSong? = null) : Audio{
        var audio = this
        if(onlineSong!=null){ // co thong tin nhac online
            // This flag is set on the receiver before copy(), so both the receiver and the
            // returned copy end up with it true.
            isCopyOnlineInfo = true
            audio = copy(
                isVip = onlineSong.isVip,
                image = onlineSong.remoteImageUrl,
                description = onlineSong.description
            )
        }
        return audio
    }

    fun fakeUrl(): String {
        // Appends the image field to a fixed base path, so an empty image yields the bare
        // directory URL.
        return "http://media-host.example/storage/images/$image"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeInt(timeAdded)
        parcel.writeString(albumName)
        parcel.writeString(artist)
        // Booleans travel as ints: 1 for true, 0 for false, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeInt(if (isCopyOnlineInfo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val playableUrl: String
        get() = url

    override fun toString(): String {
        return "Audio(id=$id, uri=$uri, url='$url', name='$name', duration=$duration, isVip=$isVip)"
    }

}
