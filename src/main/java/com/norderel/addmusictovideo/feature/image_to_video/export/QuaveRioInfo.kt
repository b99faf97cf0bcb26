/*
 * Serializable holder for one export job: text overlays, total time, image and audio URLs, and the
 * chosen QualityValue size.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export

import com.norderel.addmusictovideo.feature.image_to_video.model.QualityValue
import sticker.VideoTextExport
import java.io.Serializable

data class QuaveRioInfo(
    val videoTextExports: ArrayList<VideoTextExport>,
    val toTalTime: Int,
    val imageUrl: String,
    val audioUrl: String,
    val qualityValue: QualityValue
) : Serializable
