/*
 * Runs a preview for choosing the start and end time of a video sticker, playing the edited video
 * in an ExoPlayer together with clones of its mixed audio items. setConfigs must run first: it
 * fills the start, end and max LiveData from the sticker, prepares the audio clones and loads the
 * video. Play, pause and seek go to every audio clone and to the player together. During playback
 * a main-thread runnable posts the player position every 100 ms, and updateSticker writes the
 * chosen range back into the sticker.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.sticker

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import com.norderel.addmusictovideo.model.VideoEditInfo
import com.norderel.addmusictovideo.util.toVolumeExoFloat

class ChangeTimeVideoStickerViewModel: BaseViewModel() {
    lateinit var floatingItem: DrawableVideoFloatingItem
    private lateinit var videoEditInfo: VideoEditInfo

    val isHandleFromUser = MutableLiveData<Boolean>()
    val startTime = MutableLiveData<Int>()
    val endTime = MutableLiveData<Int>()
    private var totalPlayingTime = 0
    var isLongClick = false
    val maxProgress = MutableLiveData<Int>()
    /**
     * Filled in setConfigs with clone() results of the edit's audio items, which this class plays,
     * seeks and releases in onCleared.
     */
    private var listAudioMix: ArrayList<AudioMixerItem>? = ArrayList()

    val progressPlayer = MutableLiveData(0)

    var isPlaying = MutableLiveData<Boolean>()
    private val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(App.appContext()).build()
    private val updateProcessHandle: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val processExoPlayerRunnable: Runnable = object : Runnable {
        override fun run() {
            val maxDuration = maxProgress.value
            if (maxDuration == null) return

            // When the player position plus totalPlayingTime passes maxProgress, totalPlayingTime
            // is reset to zero; the posted progress is the player position alone.
            if (exoPlayer.currentPosition + totalPlayingTime > maxDuration) {
                totalPlayingTime = 0
            }
            val progress = exoPlayer.currentPosition.toInt()

            progressPlayer.postValue(progress)
            // Reposts itself, so ticking continues until pause or onCleared removes the callback.
            updateProcessHandle.postDelayed(this, 100)
        }
    }

    fun togglePlay() {
        if (exoPlayer.isPlaying) {
            pause()
        } else {
            play()
        }
    }

    fun setConfigs(
        drawableVideoFloatingItem: DrawableVideoFloatingItem,
        maxProgress: Int,
        videoMix: VideoEditInfo
    ) {
        floatingItem = drawableVideoFloatingItem
        startTime.value = drawableVideoFloatingItem.startTime
        endTime.value = drawableVideoFloatingItem.endTime
        startTime.value = drawableVideoFloatingItem.startTime
        this.maxProgress.value = maxProgress
        this.videoEditInfo = videoMix
        videoEditInfo.audioMixerItems.forEach {
            listAudioMix?.add(it.clone())
        }
        listAudioMix?.forEach {
            // Only audio that passes checkAudioSafe gets its player initialised; items that fail
            // stay in the list.
            checkAudioSafe(it.audio) {
                    isValid -> if (isValid){
                it?.initPlayer()
            }
                return@checkAudioSafe
            }
        }

        exoPlayer.volume = videoMix.video.volume.toVolumeExoFloat()
        exoPlayer.setMediaItem(MediaItem.fromUri(videoMix.video.uri))
        exoPlayer.prepare()


    }

    /**
     * keep the playing progress inside the selected start and end time,
     * otherwise jump back to the start time
     */
    fun validSelectedPlayingProgress(progress: Int): Int {
        // Both values come from setConfigs; before that call these non-null assertions throw.
        val start = startTime.value!!
        val end = endTime.value!!
        // With start 2000 and end 8000, a progress of 5000 is returned unchanged, while 9000 seeks
        // to 2000 and returns 2000.
        if (progress in start..end) return progress
        seekTo(start)
        return start
    }

    fun play() {
        listAudioMix?.forEach {
            it.play()
        }
        if (!exoPlayer.isPlaying) {
            exoPlayer.play()
        }
        isPlaying.value = true

        updateProcessHandle.postDelayed(processExoPlayerRunnable, 100)
    }

    fun pause() {
        listAudioMix?.forEach {
            it.pause()
        }
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
        isPlaying.value = false

        updateProcessHandle.removeCallbacks(processExoPlayerRunnable)
    }

    fun updateSticker(): DrawableVideoFloatingItem {
        val startTime = startTime.value!!
        val endTime = endTime.value!!
        this.floatingItem.startTime = startTime
        this.floatingItem.endTime = endTime
        // fullTime is true only when the range length equals maxProgress exactly, for example max
        // 10000 with start 0 and end 10000; a range of 0 to 9900 gives false.
        this.floatingItem.fullTime = this.maxProgress.value == endTime - startTime
        return this.floatingItem
    }

    fun startTimeChanged(progress: Int) {
        startTime.value = progress
        seekTo(progress)
    }

    fun endTimeChanged(progress: Int) {
        endTime.value = progress
        // preview the last 3 seconds before the new end time
        if (endTime.value!! - startTime.value!! > 3000){
            seekTo(progress - 3000)
        }
    }

    fun seekTo(progress: Int) {
        listAudioMix?.forEach {
            it.seekTo(progress)
        }
        // The audio clones and the video receive the same millisecond position.
        exoPlayer.seekTo(progress.toLong())
    }

    /**
     * get total time between selected start and end time
     */
    fun getTotalTime() = endTime.value!! - startTime.value!!

    override fun onCleared() {
        super.onCleared()
        listAudioMix?.forEach {
            it.release()
        }
        exoPlayer.release()
        // Passing null removes every pending tick, so the runnable does not read the released
        // player.
        updateProcessHandle.removeCallbacksAndMessages(null)
    }

    fun repeat() {
        listAudioMix?.forEach {
            it.pause()
        }
        // Restarts from 0 rather than from startTime; play then resumes the audio and the video
        // and restarts the progress ticks.
        seekTo(0)
        play()
    }
}
