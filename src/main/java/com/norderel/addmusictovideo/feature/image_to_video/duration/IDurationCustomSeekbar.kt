/*
 * Contract for a duration seekbar: it takes a change listener and sets the current and maximum
 * progress.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration

interface IDurationCustomSeekbar {
    fun setDurationCustomListener(durationCustomListener: DurationCustomListener)
    fun setCurrentProgress(currentProgress: Int)
    fun setMaxProgress(maxProgress: Int)
}
