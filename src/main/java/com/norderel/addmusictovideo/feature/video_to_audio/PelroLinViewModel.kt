/*
 * Holds the state of a screen that extracts audio from a video: the video read from saved state,
 * the output format as observable data, two fade values and the length in seconds. Creating the
 * model prepares the player on the video and starts playback straight away.
 */
package com.norderel.addmusictovideo.feature.video_to_audio

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.ffmpeg.MediaConverterExecutor
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.Extension
import javax.inject.Inject

class PelroLinViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val exoPlayer: ExoPlayerWrapper,
    val mediaConverterExecutor: MediaConverterExecutor,
    val localAudioProvider: LocalAudioProvider
) : AndroidViewModel(App.instance()) {
    /**
     * The !! makes building this model throw if the saved state lacks the video.
     */
    val video = savedStateHandle.get<Video>(PelroLinActivity.EXTRA_VIDEO)!!
    var format = MutableLiveData(Extension.MP3)
    var fadeIn = 0f
    var fadeOut = 0f
    var totalTime = (video.duration / 1000).toFloat()


    init {
        exoPlayer.prepare(video.uri)
        exoPlayer.play()
    }

    fun setFormat(extension: Extension) {
        format.value = extension
    }
}
