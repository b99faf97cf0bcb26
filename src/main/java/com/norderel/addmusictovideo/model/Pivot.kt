/*
 * Links a tag id to a song id from the nested pivot JSON object, and parcels both ints so
 * OnlineSong can embed it within its own parcel.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pivot(
    @SerializedName("tag_id")
    val tag_id: Int,
    @SerializedName("song_id")
    val song_id: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints in fixed order; createFromParcel reads tag_id then song_id in that same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tag_id)
        parcel.writeInt(song_id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pivot> = object : Parcelable.Creator<Pivot> {
            override fun createFromParcel(parcel: Parcel): Pivot {
                return Pivot(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Pivot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
