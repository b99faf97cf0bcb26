package com.norderel.addmusictovideo.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.media.model.OnlineSong
import app.media.model.SongTag
import app.media.model.Tag
import db.b_2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OnlineMusicResponse(
    @b_2("code")
    val code: Int,
    @b_2("songs")
    val onlineSongs: List<OnlineSong>,
    @b_2("tags")
    val tags: List<Tag>,
    @b_2("song_tag")
    val songTags: List<SongTag>
): Parcelable
