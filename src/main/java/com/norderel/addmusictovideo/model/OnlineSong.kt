/*
 * Models one song from an online catalogue, filled by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. Stored file and image names become full
 * remote addresses by joining them onto fixed storage prefixes. The VIP flag is an int compared
 * against OnlineMusicVipState. status and downloadedProgress have no SerializedName key and
 * default to AVAILABLE and 0. writeToParcel and CREATOR must keep the same field order, including
 * the nested Pivot.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norderel.addmusictovideo.util.OnlineMusicVipState
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Suppress("unused")
data class OnlineSong(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("duration")//s
    val duration: Int,
    @SerializedName("is_vip")
    val is_vip: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("pivot")
    val pivot: Pivot?,

    var status: Int = AVAILABLE,
    var downloadedProgress: Int = 0
) : Playable {

    /**
     * Blank song with empty strings, zero numbers and no pivot; status and progress take their
     * defaults.
     */
    constructor() : this(0, "", "", "", 0, 0, 0, "", "", "", null)

    /**
     * Joins the relative url onto a fixed songs storage prefix, so an empty url yields only the
     * prefix.
     */
    override val playableUrl: String
        get() = "http://media-host.example/storage/songs/" + url
    val remoteImageUrl: String
        get() = "http://media-host.example/storage/images/" + image
    val isVip: Boolean
        get() = is_vip == OnlineMusicVipState.VIP.value

    /**
     * duration holds seconds, so 180 becomes 180000 milliseconds.
     */
    fun millisecondDuration(): Int {
        return duration * 1000
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeInt(duration)
        parcel.writeInt(is_vip)
        parcel.writeInt(type)
        parcel.writeString(description)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        // A 0 or 1 marker precedes the optional pivot so the reader knows whether pivot ints
        // follow.
        if (pivot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pivot.writeToParcel(parcel, flags)
        }
        parcel.writeInt(status)
        parcel.writeInt(downloadedProgress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnlineSong> = object : Parcelable.Creator<OnlineSong> {
            // Reads fields in exactly writeToParcel's order; each !! throws if that string was
            // written as null.
            override fun createFromParcel(parcel: Parcel): OnlineSong {
                return OnlineSong(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Pivot.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OnlineSong?> = arrayOfNulls(size)
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class STATUS

        /**
         * Values held in status; a song built without an explicit status starts as AVAILABLE.
         */
        const val AVAILABLE = 0
        const val DOWNLOADING = 1
        const val DOWNLOADED = 2
    }
}
