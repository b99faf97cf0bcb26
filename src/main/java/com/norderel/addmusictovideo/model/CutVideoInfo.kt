/*
 * Carries a video with a re-encode flag and a start and end time, written to and read from a
 * Parcel in a fixed field order.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

data class CutVideoInfo(var video: Video, val isReEncode: Boolean, val startTime: Float, val endTime: Float) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        Video.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readFloat()
    ) {
    }

    /**
     * The video is written first with no null marker because it cannot be null. Reordering these
     * writes without matching the constructor would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        video.writeToParcel(parcel, flags)
        parcel.writeInt(if (isReEncode) 1 else 0)
        parcel.writeFloat(startTime)
        parcel.writeFloat(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutVideoInfo> {
        override fun createFromParcel(parcel: Parcel): CutVideoInfo {
            return CutVideoInfo(parcel)
        }

        override fun newArray(size: Int): Array<CutVideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
