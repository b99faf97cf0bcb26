/*
 * Holds duration settings as LiveData: a custom duration in milliseconds that starts at 60
 * seconds, a song-duration flag that starts true, and a control-in-use flag. setCurrentConfig sets
 * the first two together.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration

import androidx.lifecycle.MutableLiveData
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.util.secondToMilliSecond

class DurationCustomViewModel : BaseViewModel() {
    val isUsingControl = MutableLiveData<Boolean>()
    var customDuration = MutableLiveData<Int>(secondToMilliSecond(60))
    val isUsingSongDuration = MutableLiveData<Boolean>(true)

    fun setCurrentConfig(customDuration: Int, usingSongDuration: Boolean) {
        this.customDuration.value = customDuration
        isUsingSongDuration.value = usingSongDuration
    }

}
