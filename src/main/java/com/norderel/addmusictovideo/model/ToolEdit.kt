/*
 * Describes an editing tool by its name and an int icon value, parcelable for passing between
 * Android components.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable

data class ToolEdit(
    val name: String,
    val icon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name then icon; CREATOR reads them back in that order and throws via !! if name
     * arrives as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolEdit> = object : Parcelable.Creator<ToolEdit> {
            override fun createFromParcel(parcel: Parcel): ToolEdit {
                return ToolEdit(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<ToolEdit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
