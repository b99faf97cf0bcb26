/*
 * Holds the trim state for cutting one video: the video taken from saved state, a start and an end
 * time, and a player that previews it. Slider callbacks set either bound, recompute readyToExport
 * and reposition or resume playback. The plus and minus methods move a bound by 1000 within limits
 * and report whether it moved. Feeding validTime the playback position keeps the preview inside
 * the range, and onCleared releases the player.
 */
package com.norderel.addmusictovideo.feature.video_cut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.ffmpeg.CutVideoExecutor
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.Extension
import com.norderel.addmusictovideo.util.extractVideoExtension
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class CutVideoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val exoPlayerWrapper: ExoPlayerWrapper,
    val cutVideoExecutor: CutVideoExecutor
) : BaseViewModel() {

    val video = MutableLiveData<Video>()
    var startTime = 0f
    var endTime = 0f

    /**
     * Construction requires EXTRA_VIDEO in saved state with a non-null uri; otherwise the !!
     * throws before the player is prepared.
     */
    init {
        video.value =
            savedStateHandle["EXTRA_VIDEO"]
        exoPlayerWrapper.prepare(video.value?.uri!!)
        exoPlayerWrapper.play()
    }

    private fun allowToCut(startTime: Float, endTime: Float): Boolean {
        Timber.d("startTime: $startTime")
        Timber.d("endTime: $endTime")
        // Cutting needs a set, non-empty range that is not the whole video: with duration 10000,
        // start 0 and end 10000 the rounded length equals the duration, so this returns false.
        if (endTime != 0f && startTime != endTime && (endTime - startTime).roundToInt() != video.value?.duration) {
            return true
        }
        return false
    }

    val readyToExport = MutableLiveData(false)

    fun setStartTimeChanged(startTime: Float) {
        this.startTime = startTime
        readyToExport.value = allowToCut(this.startTime, this.endTime)
        exoPlayerWrapper.seekTo(this.startTime.toInt())
        exoPlayerWrapper.play()
    }

    fun setEndTimeChanged(endTime: Float) {
        this.endTime = endTime
        readyToExport.value = allowToCut(this.startTime, this.endTime)
        exoPlayerWrapper.play()
    }

    val totalTime: Float
        get() {
            return endTime - startTime
        }

    fun minusStartTime(): Boolean {
        // This is equivalent to startTime >= 1000, so the start never drops below zero.
        if (video.value!!.duration!!.toFloat() >= video.value!!.duration!!.toFloat() - startTime + 1000f) {
            startTime -= 1000f
            return true
        }
        return false
    }

    fun plusStartTime(): Boolean {
        // The start advances only if at least 1000 of range remains, so it cannot pass the end.
        if (endTime - startTime >= 1000f) {
            startTime += 1000f
            return true
        }
        return false
    }

    fun minusEndTime(): Boolean {
        if (endTime - startTime >= 1000f) {
            endTime -= 1000f
            return true
        }
        return false
    }

    fun plusEndTime(): Boolean {
        // The end grows only while at least 1000 remains before the duration.
        if (video.value!!.duration!!.toFloat() - endTime >= 1000f) {
            endTime += 1000f
            return true
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayerWrapper.release()
    }

    fun seekTo(progress: Int) {
        exoPlayerWrapper.seekTo(progress)
    }

    fun validTime(progress: Long) {
        // Any position before the start or at or past the end sends playback back to the start,
        // which loops the preview over the range.
        if (progress < startTime || progress >= endTime)
            exoPlayerWrapper.seekTo(startTime.toInt())
    }

    fun canFastExport(): Boolean {
        // Only an .mp4 source URL allows the fast path; a missing video returns false.
        val video = video.value ?: return false
        val videoExtension = video.url.extractVideoExtension()
        return videoExtension == Extension.MP4.value
    }

}
