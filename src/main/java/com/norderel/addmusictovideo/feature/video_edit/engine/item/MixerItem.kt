/*
 * Common playback controls shared by the audio and video timeline items.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.item

interface MixerItem {
    fun initPlayer()

    fun pause()

    fun play()

    fun release()

    fun seekTo(currentFocusDuration: Int)

    fun startAtDuration(currentFocusDuration: Int)

}
