/*
 * Groups the audio tracks found in one folder under its name and writes them into a Parcel. The
 * layout is the name, a track count, then each track inline via Audio.writeToParcel, and CREATOR
 * reads it back in that order.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AudioFolder(val name: String, val audios: ArrayList<Audio>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count prefix tells createFromParcel how many Audio records to read.
        parcel.writeInt(audios.size)
        audios.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioFolder> {
        override fun createFromParcel(parcel: Parcel): AudioFolder {
            val nameFolder = parcel.readString()!!
            val audios = arrayListOf<Audio>()
            repeat(parcel.readInt()){
                audios.add(Audio.CREATOR.createFromParcel(parcel))
            }
            return AudioFolder(nameFolder,audios)
        }

        override fun newArray(size: Int): Array<AudioFolder?> {
            return arrayOfNulls(size)
        }
    }
}
