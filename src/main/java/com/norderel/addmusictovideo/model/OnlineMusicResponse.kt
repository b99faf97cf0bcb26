/*
 * Gson-mapped, parcelable online music reply carrying a numeric code plus the songs, tags and
 * song_tag lists, each filled from the JSON key named in its @SerializedName.
 */
package com.norderel.addmusictovideo.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.media.model.OnlineSong
import app.media.model.SongTag
import app.media.model.Tag
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OnlineMusicResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("songs")
    val onlineSongs: List<OnlineSong>,
    @SerializedName("tags")
    val tags: List<Tag>,
    @SerializedName("song_tag")
    val songTags: List<SongTag>
): Parcelable
