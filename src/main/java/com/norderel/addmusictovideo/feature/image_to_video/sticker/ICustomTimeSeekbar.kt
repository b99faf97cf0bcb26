/*
 * Contract for a seekbar holding adjustable start and end times, with progress, maximum and a
 * nullable listener.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

interface ICustomTimeSeekbar {
    var startTime: Int
    var endTime: Int
    fun setCurrentProgress(currentProgress: Int)
    fun setMaxProgress(max: Int)
    fun setCustomTimeListener(customTimeListener: CustomTimeListener?)
    fun reduceLeft()
    fun reduceRight()
    fun plushLeft()
    fun plushRight()
}
