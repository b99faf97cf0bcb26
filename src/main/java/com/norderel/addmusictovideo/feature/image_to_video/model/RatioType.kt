/*
 * Aspect ratios stored as width-to-height units, so 3:4 and 9:16 are portrait.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

enum class RatioType(val width: Int, val height: Int) {
    RATIO_1_1(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_9_16(9, 16), RATIO_16_9(16, 9);
}
