/*
 * Starts playback of an exported video as soon as the view model is built, using the injected
 * player wrapper.
 */
package com.norderel.addmusictovideo.feature.video_exported

import androidx.lifecycle.SavedStateHandle
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.model.Video
import javax.inject.Inject

class VideoExportedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val exoPlayerWrapper: ExoPlayerWrapper
) : BaseViewModel() {
    /**
     * Throws if the saved state holds no "video" entry.
     */
    val video: Video = savedStateHandle.get<Video>("video")!!

    init {
        exoPlayerWrapper.prepare(video.url)
        exoPlayerWrapper.play()
    }
}
