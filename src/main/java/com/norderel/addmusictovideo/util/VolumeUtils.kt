/*
 * Holds percent volume limits and converts a percent into a fraction.
 */
package com.norderel.addmusictovideo.util

object VolumeUtils {
    const val MIN_VOLUME = 10 // 10%
    const val MAX_VOLUME = 100 // 100%

    fun getVolume(value: Int): Float {
        // For example, 50 gives 0.5f; the value is not clamped to the limits.
        return value / 100.0f
    }
}
