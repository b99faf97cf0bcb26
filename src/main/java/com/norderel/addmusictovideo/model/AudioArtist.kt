/*
 * Groups an artist's audio tracks with an album count and writes them into a Parcel. The layout
 * is: name, track count, each track inline, then numberOfAlbums; CREATOR must read in that same
 * order.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AudioArtist(
    val name : String,
    val audios : ArrayList<Audio>,
    val numberOfAlbums : Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(audios.size)
        audios.forEach {
            it.writeToParcel(parcel,flags)
        }
        // Written after the tracks, so the reader can only reach it after consuming every Audio
        // record.
        parcel.writeInt(numberOfAlbums)
    }

    companion object CREATOR : Parcelable.Creator<AudioArtist> {
        override fun createFromParcel(parcel: Parcel): AudioArtist {
            val name = parcel.readString()!!
            val audios = arrayListOf<Audio>()
            repeat(parcel.readInt()){
                audios.add(Audio.CREATOR.createFromParcel(parcel))
            }
            // Read last to match writeToParcel; reading it earlier would take data that belongs to
            // a track instead.
            val numberOfAlbums = parcel.readInt()
            return AudioArtist(name,audios,numberOfAlbums)
        }

        override fun newArray(size: Int): Array<AudioArtist?> {
            return arrayOfNulls(size)
        }
    }
}
