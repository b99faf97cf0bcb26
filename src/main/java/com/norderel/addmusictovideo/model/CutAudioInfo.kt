/*
 * Holds the settings for cutting and exporting an audio clip and flattens them into a Parcel for
 * passing between Android components. The secondary constructor and writeToParcel must handle the
 * fields in the same order, because a Parcel carries no field names.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import com.norderel.addmusictovideo.util.Bitrate
import com.norderel.addmusictovideo.util.Extension

data class CutAudioInfo(
    var musicTag: Boolean,
    var ringtoneTag: Boolean,
    var alarmTag: Boolean,
    var bitrate: Bitrate,
    var fadeIn: Float = 0F,
    var fadeOut: Float = 0F,
    var startTime: Int = 0,
    var endTime: Int = 0,
    var extensionExport: String = Extension.MP3.value,
    var audio: Audio? = null,
) : Parcelable {

    /**
     * Reads the values back in the order writeToParcel wrote them. Each of the three flags comes
     * back true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        Bitrate.valueOf(parcel.readString()!!),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Audio.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (musicTag) 1 else 0)
        parcel.writeInt(if (ringtoneTag) 1 else 0)
        parcel.writeInt(if (alarmTag) 1 else 0)
        // The bitrate is stored by its name and looked up again with valueOf when read.
        parcel.writeString(bitrate.name)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
        parcel.writeString(extensionExport)
        // A 0 or 1 marker goes before the optional audio so the reader knows whether an Audio
        // record follows. A null audio leaves only a trailing 0.
        if (audio == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            audio!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CutAudioInfo> {
        override fun createFromParcel(parcel: Parcel): CutAudioInfo {
            return CutAudioInfo(parcel)
        }

        override fun newArray(size: Int): Array<CutAudioInfo?> {
            return arrayOfNulls(size)
        }
    }
}
