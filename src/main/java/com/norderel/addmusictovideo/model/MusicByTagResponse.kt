package com.norderel.addmusictovideo.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.media.model.OnlineSong
import db.b_2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MusicByTagResponse(
    @b_2("code")
    val code: Int,
    @b_2( "response")
    val onlineSongs: List<OnlineSong>
): Parcelable
