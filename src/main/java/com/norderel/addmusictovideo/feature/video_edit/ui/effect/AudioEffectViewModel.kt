/*
 * Holds the state of the audio effect screen: the mixer item read from saved state, the animators
 * of the play, pause and save controls, a playing flag, and audio engine sizing.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect

import android.animation.ValueAnimator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.libs.EffectPreset
import com.norderel.addmusictovideo.model.Audio

import javax.inject.Inject

class AudioEffectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Throws at construction if the "audioMixerItem" key is absent.
     */
    val audioMixerItem = savedStateHandle.get<AudioMixerItem>("audioMixerItem")!!
    public val audio: Audio
        get() {
            // Each read calls copy() again on originalAudio.
            return audioMixerItem.originalAudio.copy()
        }

    var isAnim = false
    var playAnim: ValueAnimator? = null
    var pauseAnim: ValueAnimator? = null
    var saveAnim: ValueAnimator? = null
    val isLibPlaying = MutableLiveData<Boolean>(false)

    /**
     * Default sample rate and buffer size until something assigns them.
     */
    var sampleRate: Int = 44100
    var bufferSize: Int = 512
    
    var effect: EffectPreset.Settings = EffectPreset.copySettings(EffectPreset.NORMAL)
        set(value) {
            // Stores the result of EffectPreset.copySettings, not the object that was assigned.
            field = EffectPreset.copySettings(value)
        }

    /**
     * Cancels any animator that exists.
     */
    fun release(){
        playAnim?.cancel()
        pauseAnim?.cancel()
        saveAnim?.cancel()
    }
}
