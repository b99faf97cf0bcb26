/*
 * Declares the waveform seekbar contract for the effect screen: load audio, move progress, report
 * playback.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect

import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioPlayingListener
import com.norderel.addmusictovideo.model.Audio

interface IEffectAudioSeekbar {
    /**
     * Suspending, so loading can wait on work before it returns.
     */
    suspend fun setAudio(audio: Audio)
    fun setProgress(progress: Int)
    fun setProgressListener(listener: AudioPlayingListener)
}
