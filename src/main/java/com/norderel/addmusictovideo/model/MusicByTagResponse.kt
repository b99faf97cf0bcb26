/*
 * Gson-mapped, parcelable reply listing songs for a tag: the JSON "response" array fills
 * onlineSongs, beside a numeric code.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.media.model.OnlineSong
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MusicByTagResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName( "response")
    val onlineSongs: List<OnlineSong>
): Parcelable
