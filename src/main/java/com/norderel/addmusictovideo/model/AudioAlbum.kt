/*
 * Groups the audio tracks of one album with its singer and writes them into a single Parcel. Each
 * track is written inline with Audio.writeToParcel after a count, and CREATOR reads the same
 * layout back using Audio.CREATOR.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AudioAlbum(
    val albumName : String,
    val singerName : String,
    val audios : ArrayList<Audio>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(albumName)
        parcel.writeString(singerName)
        // The count comes first so the reader knows how many tracks follow; for example, 3 means
        // three Audio records are read back.
        parcel.writeInt(audios.size)
        audios.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioAlbum> {
        override fun createFromParcel(parcel: Parcel): AudioAlbum {
            val albumName = parcel.readString()!!
            val singerName = parcel.readString()!!
            val audios = arrayListOf<Audio>()
            // Reads the tracks in write order; a count of zero leaves the list empty.
            repeat(parcel.readInt()){
                audios.add(Audio.CREATOR.createFromParcel(parcel))
            }
            return AudioAlbum(albumName,singerName,audios)
        }

        override fun newArray(size: Int): Array<AudioAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
