/*
 * Contract for a bar that is fed an audio clip, fade lengths and playback progress, and reports
 * position changes to a listener.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade

import com.norderel.addmusictovideo.model.Audio

interface IFadeAudioSeekbar {

    suspend fun setAudio(audio: Audio)

    fun setProgress(progress: Int)

    fun setFadeIn(fadeIn: Int)

    fun setFadeOut(fadeOut: Int)

    fun setProgressListener(listener: AudioPlayingListener)

}
