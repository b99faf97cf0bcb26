/*
 * Declares the callbacks a video editing screen exposes to its tool panels, in pairs: a method
 * that starts a tool and a done method that receives its result (an Int volume, an Audio or an
 * AudioMixerItem).
 */
package com.norderel.addmusictovideo.feature.video_edit.ui

import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.model.Audio

interface IToolsEditVideoActivity {
    fun changeAudioVolume()
    fun unSelectCurrentMixer()
    fun changeVideoVolume()
    fun doneChangeVolumeForVideo(volume: Int)
    fun doneChangeVolumeForAudio(volume: Int)
    /**
     * The flag is passed as given; the declaration sets no rule for how looping is applied.
     */
    fun loop(isLoop: Boolean)
    fun trimAudio()
    fun doneTrimAudio(audio: Audio)
    fun fadeAudio()
    fun doneFadeAudio(audioMixerItem: AudioMixerItem)
    fun addMusic(isAddMusic: Boolean)
    fun doneAddMusic(audio: Audio)
    fun addEffectForAudio()
    fun doneAddEffectForAudio(audioMixerItem: AudioMixerItem)
    fun removeMixerItem()
}
