/*
 * Lets the user pick the start and end time of a video sticker while an audio track plays on a
 * loop as a preview. setConfigs must run first: it loads the item's times, the max progress and
 * the audio, then prepares and starts the MediaPlayer. Slider callbacks update the startTime and
 * endTime LiveData and seek the player, and a main-thread Handler posts the looped play position
 * to progressPlayer every 100 ms. updateSticker writes the chosen range back onto the same item.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import com.norderel.addmusictovideo.model.Audio

class ChangeTimeVideoStickerViewModel : BaseViewModel() {
    lateinit var floatingItem: DrawableVideoFloatingItem
    val isHandleFromUser = MutableLiveData<Boolean>()
    var isLongClick = false
    fun startTimeChanged(progress: Int) {
        startTime.value = progress
        seekTo(progress)
    }

    fun endTimeChanged(progress: Int) {
        endTime.value = progress
        // When the range is longer than 3000 ms, seeking to 3000 ms before the new end previews
        // the last three seconds; shorter ranges leave the player where it is.
        if (endTime.value!! - startTime.value!! > 3000) seekTo(progress - 3000)
    }

    val startTime = MutableLiveData<Int>()
    val endTime = MutableLiveData<Int>()
    val maxProgress = MutableLiveData<Int>()

    /**
     * Media player
     */
    private lateinit var audio: Audio
    private val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }
    val progressPlayer = MutableLiveData(0)
    var isPlaying = MutableLiveData<Boolean>()

    /**
     * Process player
     */
    private val updateProcessHandle: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Time covered by earlier passes of the looping audio, added to the player position so
     * progress keeps rising across loops.
     */
    private var totalPlayingTime = 0

    /**
     * Valir progress to fix for valid progress in case : progress > duration
     *
     * @param progress
     * @return
     */
    private fun validProgress(progress: Int): Int {
        // Folds a position that runs past the track into a single pass and counts the folded
        // passes in totalPlayingTime; with duration 10000 and progress 25000 it returns 5000 and
        // leaves totalPlayingTime at 20000, and a progress equal to the duration is kept as it is.
        totalPlayingTime = 0
        var p = progress
        while (true) if (p > audio.duration) {
            totalPlayingTime += audio.duration
            p -= audio.duration
        } else return p
    }

    private val processPlayerRunnable = object : Runnable {
        override fun run() {
            // If maxProgress is null the block is skipped and the runnable is not posted again, so
            // updates stop.
            maxProgress.value?.let {
                // Reset total time once the played time passes the max progress
                if ((mediaPlayer.currentPosition + totalPlayingTime) > it) {
                    totalPlayingTime = 0
                }
                progressPlayer.postValue((mediaPlayer.currentPosition + totalPlayingTime))
                updateProcessHandle.postDelayed(this, 100L)
            }
        }
    }

    /**
     * Valid time to fit for timing between start and end
     *
     * @param progress Raw time on seekbar
     * @return valid time
     */
    fun validSelectedPlayingProgress(progress: Int): Int {
        // Any position outside the selected range sends the player back to the start time.
        return if (progress < startTime.value!!) {
            seekTo(startTime.value!!)
            startTime.value!!
        } else if (progress > endTime.value!!) {
            seekTo(startTime.value!!)
            startTime.value!!
        } else {
            progress
        }
    }

    override fun onCleared() {
        super.onCleared()
        mediaPlayer.release()
        // Removing every callback stops the progress runnable, which would otherwise keep reading
        // the released player.
        updateProcessHandle.removeCallbacksAndMessages(null)
    }


    fun pause() {
        // The isPlaying guard keeps repeated pause or play calls from changing state twice or
        // posting a second copy of the runnable.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            updateProcessHandle.removeCallbacks(processPlayerRunnable)
            isPlaying.value = false
        }
    }

    fun play() {
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            updateProcessHandle.postDelayed(processPlayerRunnable, 100L)
            isPlaying.value = true
        }
    }

    fun seekTo(progress: Int) {
        mediaPlayer.seekTo(validProgress(progress))
    }

    /**
     * Length in ms of the selected range; it throws if setConfigs has not set both times.
     */
    fun getTotalTime() = endTime.value!! - startTime.value!!

    fun setConfigs(drawableVideoFloatingItem: DrawableVideoFloatingItem, maxProgress: Int, audio: Audio) {
        floatingItem = drawableVideoFloatingItem
        startTime.value = drawableVideoFloatingItem.getStartTime()
        endTime.value = drawableVideoFloatingItem.getEndTime()
        startTime.value = drawableVideoFloatingItem.getStartTime()
        this.maxProgress.value = maxProgress
        this.audio = audio
        try {
            with(mediaPlayer) {
                // The listener is set before playback starts so every completion restarts from 0
                // and adds one more track length to the loop offset.
                setOnCompletionListener {
                    seekTo(0)
                    play()
                    totalPlayingTime += audio.duration
                }
                setDataSource(App.appContext(), audio.uri)
                // prepare blocks until the source is ready; any failure here or in setDataSource
                // is only printed, and the times set above are kept.
                prepare()
                play()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun togglePlay() {
        if (mediaPlayer.isPlaying) pause() else play()
    }

    fun updateSticker() : DrawableVideoFloatingItem {
        val start = startTime.value!!
        val end = endTime.value!!
        val item = floatingItem
        item.setStartTime(start)
        item.setEndTime(end)
        // Marked full time only when the range spans the whole max progress, e.g. start 0 and end
        // 10000 with a max of 10000.
        item.setFullTime(end - start == maxProgress.value)
        return item
    }
}
