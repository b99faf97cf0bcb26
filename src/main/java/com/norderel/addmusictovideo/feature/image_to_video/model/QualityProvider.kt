/*
 * Lists every QualityValue grouped as SD, HD, then FULL_HD, with each group ordered 1:1, 3:4, 4:3,
 * 9:16, 16:9.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

object QualityProvider {
    /**
     * This order differs from the enum's declaration order, so code that indexes this shared
     * mutable list must follow this grouping.
     */
    val qualities: ArrayList<QualityValue> = arrayListOf(
        QualityValue.SD_1_1,
        QualityValue.SD_3_4,
        QualityValue.SD_4_3,
        QualityValue.SD_9_16,
        QualityValue.SD_16_9,

        QualityValue.HD_1_1,
        QualityValue.HD_3_4,
        QualityValue.HD_4_3,
        QualityValue.HD_9_16,
        QualityValue.HD_16_9,

        QualityValue.FULL_HD_1_1,
        QualityValue.FULL_HD_3_4,
        QualityValue.FULL_HD_4_3,
        QualityValue.FULL_HD_9_16,
        QualityValue.FULL_HD_16_9,
    )
}
