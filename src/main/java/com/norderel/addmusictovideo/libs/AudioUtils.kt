/*
 * Converts integer slider progress into float audio-effect parameters through stateless companion
 * functions. Each conversion depends only on its argument, so no state is shared and calls may
 * happen in any order.
 */
package com.norderel.addmusictovideo.libs

class AudioUtils {


    // Progress is scaled by 10; the lower half maps linearly onto 0..1, the upper half adds 1 per step beyond it.
    companion object {

        fun getBassFromProgress(progress: Int): Float {
            val value: Float = (progress.toFloat() / 10.0f)
            // Example: progress 30 gives 0.6, and progress 70 gives 3.0; both branches give 1.0 at
            // progress 50, so the curve has no jump.
            return if (value < 5f) value / 5.0f else value - 4.0f
        }

        fun getEchoFromProgress(progress: Int): Float {
            val value: Float = (progress.toFloat() / 10.0f)
            return if (value < 5f) value / 5.0f else value - 4.0f
        }

        fun getMidFromProgress(progress: Int): Float {
            val value: Float = (progress.toFloat() / 10.0f)
            return if (value < 5f) value / 5.0f else value - 4.0f
        }

        fun getPitchFromProgress(progress: Int): Float {
            val value: Float = progress.toFloat() / 4f
            // Progress 50 maps to 0, progress 0 to -12.5, and each 4 steps move the result by 1.
            return value - 12.5f
        }

        fun getReverbFromProgress(progress: Int): Float {
            // Progress 100 maps to 1.0.
            return progress.toFloat() / 100.0f
        }

        fun getSpeedFromProgress(progress: Int): Float {
            val value: Float = (progress.toFloat() / 10.0f)
            // The lower branch starts at 0.375 for progress 0, reaches 0.875 at 40, and meets the
            // upper branch at 1.0 for progress 50.
            return if (value < 5f) value / 8.0f + 0.375f else value - 4.0f
        }

        fun getTrebleFromProgress(progress: Int): Float {
            val value: Float = (progress.toFloat() / 10.0f)
            return if (value < 5f) value / 5.0f else value - 4.0f
        }

        fun getVolumeFromProgress(progress: Int): Float {
            val f = progress.toFloat() / 10.0f
            // Using <= here instead of < does not change the output, because both branches give
            // 1.0 at f = 5.
            return if (f <= 5.0f) f / 5.0f else f - 4.0f
        }
    }
}
