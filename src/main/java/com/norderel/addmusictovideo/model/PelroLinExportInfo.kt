/*
 * Carries a video, an output extension and fade-in and fade-out amounts between Android components
 * as a Parcelable. writeToParcel writes the video's own fields first, then the extension name and
 * the two floats, and CREATOR reads them back in exactly that order.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

import com.norderel.addmusictovideo.util.Extension

data class PelroLinExportInfo(val video: Video, val extension: Extension, val fadeIn: Float, val fadeOut: Float) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        video.writeToParcel(parcel, flags)
        // The extension is stored by name, so reading it back with Extension.valueOf throws if the
        // string matches no constant.
        parcel.writeString(extension.name)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
    }

    companion object CREATOR : Parcelable.Creator<PelroLinExportInfo> {
        override fun createFromParcel(parcel: Parcel): PelroLinExportInfo {
            return PelroLinExportInfo(
                Video.CREATOR.createFromParcel(parcel),
                Extension.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PelroLinExportInfo?> {
            return arrayOfNulls(size)
        }
    }
}
