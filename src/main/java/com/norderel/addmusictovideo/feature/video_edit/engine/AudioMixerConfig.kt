/*
 * Shared mixer constants: a volume ceiling of 50 and four wave levels indexed 0 through 3.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine

object AudioMixerConfig {
        const val MAX_VOLUME = 50

        const val AUDIO_WAVE_NUMBER = 4
        const val AUDIO_WAVE_LEVEL_1 = 0
        const val AUDIO_WAVE_LEVEL_2 = 1
        const val AUDIO_WAVE_LEVEL_3 = 2
        const val AUDIO_WAVE_LEVEL_4 = 3
    }
