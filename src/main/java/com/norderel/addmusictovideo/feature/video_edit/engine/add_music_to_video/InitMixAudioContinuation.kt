/*
 * Sets up the mixer: item data is prepared on the IO dispatcher, then view work runs in viewScope.
 * The function suspends only for initMixerItems. It returns once the viewScope job is launched, so
 * the listener notice, the added items, the restored volumes and the DONE state all follow later.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import app.media.model.Video
import app.preview.AudioMixerItem
import app.video.mixer.InitState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MixerContainerView.initMixAudio(
    mixItems: ArrayList<AudioMixerItem>, mixItem: AudioMixerItem?, savedState: Video
) {

    // Suspends until initMixerItems finishes, so the launched block below always sees the
    // container's filled item list.
    withContext(Dispatchers.IO) {

        /**
         * Initialize the mixerContainer
         */
        this@initMixAudio.mixerContainer.initMixerItems(mixItems)
    }

    viewScope.launch {
        /**
         * Map the mixerContainer current item to the specified mixItem
         */
        mixItem?.let {
            // When mixItem is null, the current item stays as initMixerItems left it.
            this@initMixAudio.mixerContainer.currentItem = it
        }

        addMusicViewListener?.onLoaded(this@initMixAudio.mixerContainer.currentItem)
        /**
         * Add a mixer item for each of the container's mix items
         */
        this@initMixAudio.mixerContainer.mixItems.forEach {
            addMixerItem(it)
        }

        // Restores the saved volumes off the main thread; postInvalidate runs only after both
        // values are set.
        withContext(Dispatchers.IO) {

            /**
             * Restore the saved state
             */
            volumes = savedState.getVolumes(context)
            extractionSoundVolume = savedState.getExtractionSoundVolume(context)

        }
        postInvalidate()

        // The state is marked done before the nested launch, so onInitDone always sees
        // DONE_INITIALIZATION.
        state = InitState.DONE_INITIALIZATION

        viewScope.launch {
            initStateCallback?.onInitDone()
        }
    }
}
