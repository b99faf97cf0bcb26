package com.norderel.addmusictovideo.feature.video_edit.engine

import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem

object AudioMixerUtils {
        // Trims each item so that it ends no later than the start of the next item in time order
        fun normalizeAudioDuration(audioMixerItems: List<AudioMixerItem>) {
            // Sorting a copy leaves the caller's list order as it was, but durations change on the
            // shared items themselves.
            val audios = ArrayList(audioMixerItems)
            if (audios.size > 1) {
                audios.sortBy { it.startTime }
            }
            for (i in audios.indices) {
                val audioMixItem = audios[i]
                if (i + 1 < audios.size) {
                    val nextItem = audios[i + 1]
                    // Example: an item from 0 to 5000 with the next starting at 3000 gets duration
                    // 3000. Equal start times give duration 0.
                    if (nextItem.startTime < audioMixItem.itemEndTime) {
                        audioMixItem.duration = nextItem.startTime - audioMixItem.startTime
                    }
                }
            }
        }
    }
