/*
 * Declares the playback contract for audio items mixed over a video. Implementers expose the
 * mutable item list, the current item and the video item. Playback is driven by an integer focus
 * position, and dragging an item is split into start, move and end callbacks.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine

import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.engine.item.VideoMixerItem

interface MixerPlayback {

    var audioMixerItems: ArrayList<AudioMixerItem>

    var currentMixerItem: AudioMixerItem?

    var videoMixerItem: VideoMixerItem?

    fun play()

    fun position(): Long

    fun pause()

    fun start(currentFocusDuration: Int)

    fun seekTo(currentFocusDuration: Int)

    fun schedulePlaying(currentFocusDuration: Int)

    fun release()

    val videoPlayer: SimpleExoPlayer

    var isPlaying: Boolean

    fun onMoveItemStart(audioMixerItem: AudioMixerItem, dXDuration: Int, currentFocusDuration: Int)

    /**
     * Unlike its start and end siblings, this takes a level delta instead of the focus position
     * and returns an Int.
     */
    fun onMoveItem(audioMixerItem: AudioMixerItem, dXDuration: Int, dLevel: Int): Int

    fun onMoveItemEnd(audioMixerItem: AudioMixerItem, dXDuration: Int, currentFocusDuration: Int)

    fun removeAudioMixerItem(position: Int)

    fun removeCurrentAudioMixerItem()

    /**
     * The nullable result lets a touch match no item.
     */
    fun getFocusAudioMixerItem(top: Float, waveHeight: Float, yTouch: Float, currentFocusDuration: Int): AudioMixerItem?
}
