/*
 * Pairs a RatioType with an Int imageSource value.
 */
package com.norderel.addmusictovideo.feature.image_to_video.model

data class Ratio(val ratioType: RatioType, val imageSource: Int)
