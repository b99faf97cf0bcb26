/*
 * Contract for an audio trim seekbar: a suspending setter taking nullable Audio, a nullable
 * cutter-event listener, and float progress updates.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim

import com.norderel.addmusictovideo.feature.video_cut.VideoCutterEvent
import com.norderel.addmusictovideo.model.Audio

interface ITrimAudioSeekbar {

    suspend fun setAudio(audio: Audio?)
    fun setVideoCutterEvent(listener: VideoCutterEvent?)
    fun setProgressChanged(progress: Float)
}
