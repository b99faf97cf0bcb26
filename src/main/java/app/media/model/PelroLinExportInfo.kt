/*
 * Carries the export settings across a Parcel. writeToParcel writes the video, the extension's
 * enum name and the two fades in that order, and createFromParcel reads them back in the same
 * order.
 */
package app.media.model

import android.os.Parcel
import android.os.Parcelable
import app.media.MediaFileExtension

/**
 * What the video-to-audio export needs: the video, the output format and the fade lengths in
 * seconds.
 */
data class PelroLinExportInfo(
    @JvmField val video: Video,
    @JvmField val extension: MediaFileExtension,
    @JvmField val fadeIn: Float,
    @JvmField val fadeOut: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        video.writeToParcel(parcel, flags)
        // The extension is stored by enum name, so renaming a MediaFileExtension constant makes
        // valueOf throw IllegalArgumentException on parcels written under the old name.
        parcel.writeString(extension.name)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
    }

    companion object CREATOR : Parcelable.Creator<PelroLinExportInfo> {
        override fun createFromParcel(parcel: Parcel): PelroLinExportInfo = PelroLinExportInfo(
            Video.CREATOR.createFromParcel(parcel),
            MediaFileExtension.valueOf(parcel.readString()!!),
            parcel.readFloat(),
            parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<PelroLinExportInfo?> = arrayOfNulls(size)
    }
}
