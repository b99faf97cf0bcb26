/*
 * Gives the pixel size for each pair of quality tier and aspect ratio: the short side is 480, 720
 * or 1080, and the long side follows from the ratio.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

enum class QualityValue(val width: Int, val height: Int, val quality: Quality, val ratio: RatioType) {
    SD_1_1(480, 480, Quality.SD, RatioType.RATIO_1_1),
    HD_1_1(720, 720, Quality.HD, RatioType.RATIO_1_1),
    FULL_HD_1_1(1080, 1080, Quality.FULL_HD, RatioType.RATIO_1_1),

    /**
     * With integer division, 480*4/3 is 640, 720*4/3 is 960 and 1080*4/3 is 1440.
     */
    SD_4_3(480 * 4 / 3, 480, Quality.SD, RatioType.RATIO_4_3),
    HD_4_3(720 * 4 / 3, 720, Quality.HD, RatioType.RATIO_4_3),
    FULL_HD_4_3(1080 * 4 / 3, 1080, Quality.FULL_HD, RatioType.RATIO_4_3),

    SD_3_4(480, 480 * 4 / 3, Quality.SD, RatioType.RATIO_3_4),
    HD_3_4(720, 720 * 4 / 3, Quality.HD, RatioType.RATIO_3_4),
    FULL_HD_3_4(1080, 1080 * 4 / 3, Quality.FULL_HD, RatioType.RATIO_3_4),

    /**
     * SD 9:16 and 16:9 use a fixed 854, while 720*16/9 gives 1280 and 1080*16/9 gives 1920.
     */
    SD_9_16(480, 854, Quality.SD, RatioType.RATIO_9_16),
    HD_9_16(720, 720 * 16 / 9, Quality.HD, RatioType.RATIO_9_16),
    FULL_HD_9_16(1080, 1080 * 16 / 9, Quality.FULL_HD, RatioType.RATIO_9_16),

    SD_16_9(854, 480, Quality.SD, RatioType.RATIO_16_9),
    HD_16_9(720 * 16 / 9, 720, Quality.HD, RatioType.RATIO_16_9),
    FULL_HD_16_9(1080 * 16 / 9, 1080, Quality.FULL_HD, RatioType.RATIO_16_9),
}
