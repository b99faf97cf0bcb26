/*
 * Reads the screen's arguments from SavedStateHandle once, when the model is built: an optional
 * list of online songs, an optional video or image, and a music flag. It then holds the audio the
 * user picks as LiveData for observers.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Image
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Video
import javax.inject.Inject

class DownloadedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val onlineMusicsFromHome: ArrayList<OnlineSong>? = savedStateHandle.get("online_songs")
    val video: Video? = savedStateHandle.get("extra_video")
    val image: Image? = savedStateHandle.get("extra_image")
    /**
     * A missing "is_music" key falls back to true.
     */
    val isMusic: Boolean = savedStateHandle.get<Boolean>("is_music") ?: true
    val currentSelectedAudio = MutableLiveData<Audio>()
    fun selectAudio(audio: Audio) {
        // postValue can be called off the main thread, but several quick calls may collapse so
        // that observers only see the last one.
        currentSelectedAudio.postValue(audio)
    }
}
