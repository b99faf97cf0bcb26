/*
 * Pairs a list of AudioMixerItem entries with a Video so they can be passed as a Parcelable. The
 * list is written as a count and then each item's fields, followed by the video, and
 * createFromParcel reads them back in that same order.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import app.media.model.Video
import app.preview.AudioMixerItem

data class VideoEditInfo(@JvmField val audioMixerItems : ArrayList<AudioMixerItem>, @JvmField val video : Video) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many items come before the video's fields, so an empty
        // list writes just 0.
        parcel.writeInt(audioMixerItems.size)
        audioMixerItems.forEach {
            it.writeToParcel(parcel, flags)
        }
        video.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<VideoEditInfo> {
        override fun createFromParcel(parcel: Parcel): VideoEditInfo {
            val size = parcel.readInt()
            // The list is presized to the count read from the parcel.
            val list = ArrayList<AudioMixerItem>(size)
            repeat(size) {
                list.add(AudioMixerItem.CREATOR.createFromParcel(parcel)!!)
            }
            val video = Video.CREATOR.createFromParcel(parcel)
            return VideoEditInfo(list, video)
        }

        override fun newArray(size: Int): Array<VideoEditInfo?> {
            return arrayOfNulls(size)
        }
    }
}
