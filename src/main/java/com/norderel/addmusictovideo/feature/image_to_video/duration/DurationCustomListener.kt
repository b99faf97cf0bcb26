/*
 * Callback for duration changes; reporting control use does nothing by default.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration

interface DurationCustomListener {
    fun onDurationChanged(currentProgress: Int)
    fun onUsingControl(isUsingControl: Boolean) = Unit
}
