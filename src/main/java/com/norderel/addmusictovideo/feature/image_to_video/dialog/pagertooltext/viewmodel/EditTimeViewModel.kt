/*
 * Drives a preview player used to pick a start and end time over either a video or an audio track.
 * setConfigs must run first. It stores the media and seeds the time-range LiveData. It prepares
 * ExoPlayer for a VideoEditInfo, together with copies of its mixer tracks, or MediaPlayer for
 * anything else. play, pause, seekTo and repeat then route to the player that matches the media
 * type. While playing, a main-looper handler posts the current position to progressPlayer every
 * 100 ms, and onCleared releases both players, the mixer items and pending callbacks.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.common.SingleLiveEvent
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.framework.texttovideo.FloatingItemAdded
import com.norderel.addmusictovideo.framework.texttovideo.VideoTextFloatingItem
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.VideoEditInfo
import com.norderel.addmusictovideo.util.toVolumeExoFloat

class EditTimeViewModel : BaseViewModel() {
    var isLongClick: Boolean = false
    /**
     * Decides which player every later call uses; until setConfigs stores a VideoEditInfo here,
     * all calls go to MediaPlayer.
     */
    private var media: Any? = null
    /**
     * Filled only for VideoEditInfo media, with the result of clone() on each mixer item; every
     * play, pause, seek and release is mirrored onto these.
     */
    private var listAudioMix: ArrayList<AudioMixerItem>? = arrayListOf()

    val startTime = MutableLiveData<Int>()
    val endTime = MutableLiveData<Int>()
    val maxProgress = MutableLiveData<Int>()
    /**
     * Fires once per setConfigs call, after both the range and maxProgress are set.
     */
    var isUpdateSBCustomTime = SingleLiveEvent<Boolean>()

    private val exoPlayer = SimpleExoPlayer.Builder(App.appContext()).build()
    private val mediaPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build()
        )
    }

    val progressPlayer = MutableLiveData(0)
    var isPlaying = MutableLiveData<Boolean>()

    private val updateProcessHandle by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Reposts itself every 100 ms until pause or onCleared removes it from the handler.
     */
    private val processMediaPlayerRunnable = object : Runnable {
        override fun run() {
            progressPlayer.postValue(mediaPlayer.currentPosition)
            updateProcessHandle.postDelayed(this, 100)
        }
    }
    private val processExoPlayerRunnable = object : Runnable {
        override fun run() {
            progressPlayer.postValue(exoPlayer.currentPosition.toInt())
            updateProcessHandle.postDelayed(this, 100)
        }
    }

    fun setConfigs(
        item: FloatingItemAdded? = null, maxProgress: Int, media: Any?
    ) {
        this.media = media
        var uri: Uri? = null
        // Unsupported media types get an empty range
        var defaultEndTime = 0

        if (media is Audio) {
            uri = media.uri
            defaultEndTime = maxProgress
        } else if (media is VideoEditInfo) {
            uri = media.video.uri
            // Items are appended rather than replaced, so each setConfigs call with video media
            // adds to the list.
            media.audioMixerItems.forEach {
                listAudioMix?.add(it.clone())
            }
            listAudioMix?.forEach { mixerItem ->
                mixerItem.audio.checkAudioSafe {
                    if (it) {
                        mixerItem.initPlayer()
                    }
                }
            }
            defaultEndTime = maxProgress
        }

        // A VideoTextFloatingItem keeps its saved range; any other item, or none, gets 0 to
        // defaultEndTime, e.g. an Audio with maxProgress 12000 yields 0..12000.
        if (item != null) {
            when (item) {
                is VideoTextFloatingItem -> {
                    startTime.value = item.startTime
                    endTime.value = item.endTime
                }
                else -> {
                    startTime.value = 0
                    endTime.value = defaultEndTime
                }
            }
        } else {
            startTime.value = 0
            endTime.value = defaultEndTime
        }

        this.maxProgress.value = maxProgress
        isUpdateSBCustomTime.value = true
        // Video plays through ExoPlayer at the video's own volume; every other media type goes to
        // MediaPlayer, where any RuntimeException from setup is printed and swallowed.
        if (media is VideoEditInfo) {
            exoPlayer.volume = media.video.volume.toVolumeExoFloat()
            uri?.let {
                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                exoPlayer.prepare()
            }
        } else {
            try {
                uri?.let {
                    mediaPlayer.setDataSource(App.appContext(), uri)
                }
                mediaPlayer.prepare()
                // Completion restarts playback through repeat, so audio loops.
                mediaPlayer.setOnCompletionListener {
                    repeat()
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayer.stop()
        exoPlayer.release()
        mediaPlayer.release()
        listAudioMix?.forEach {
            it.release()
        }
        // Passing null clears both position runnables, so neither reads a player after release.
        updateProcessHandle.removeCallbacksAndMessages(null)
    }

    /**
     * Asks the player that matches the media type rather than the isPlaying LiveData.
     */
    fun togglePlay() {
        if (media is VideoEditInfo) {
            if (exoPlayer.isPlaying) pause() else play()
        } else {
            if (mediaPlayer.isPlaying) pause() else play()
        }
    }

    /**
     * Restarts from position 0, not from startTime; mixer tracks are paused first and resumed by
     * play.
     */
    fun repeat() {
        listAudioMix?.forEach {
            it.pause()
        }
        seekTo(0)
        play()
    }

    fun play() {
        try {
            if (media is VideoEditInfo) {
                listAudioMix?.forEach {
                    it.play()
                }
                if (!exoPlayer.isPlaying) exoPlayer.play()
                // The first position update comes 100 ms after playback starts; the runnable
                // schedules the rest.
                updateProcessHandle.postDelayed(processExoPlayerRunnable, 100)
            } else {
                if (!mediaPlayer.isPlaying) mediaPlayer.start()
                updateProcessHandle.postDelayed(processMediaPlayerRunnable, 100)
            }
            // Set to false instead when any call above throws.
            isPlaying.value = true
        } catch (e: Exception) {
            e.printStackTrace()
            isPlaying.value = false
        }
    }

    fun pause() {
        try {
            if (media is VideoEditInfo) {
                listAudioMix?.forEach {
                    it.pause()
                }
                if (exoPlayer.isPlaying) exoPlayer.pause()
                updateProcessHandle.removeCallbacks(processExoPlayerRunnable)
            } else {
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                updateProcessHandle.removeCallbacks(processMediaPlayerRunnable)
            }
            isPlaying.value = false
        } catch (e: Exception) {

        }

    }

    /**
     * Seeks to the new start so the preview begins there.
     */
    fun startTimeChanged(progress: Int) {
        startTime.value = progress
        seekTo(progress)
    }

    fun endTimeChanged(progress: Int) {
        endTime.value = progress
        // Preview the last 3 seconds before the new end time
        if (endTime.value!! - startTime.value!! > 3000) {
            // E.g. start 1000 and end 10000 seek to 7000; a range of 3000 or less leaves the
            // position unchanged.
            seekTo(progress - 3000)
        }
    }

    /**
     * Mixer tracks receive the same position so they stay aligned with the video.
     */
    fun seekTo(progress: Int) {
        if (media is VideoEditInfo) {
            exoPlayer.seekTo(progress.toLong())
        } else {
            mediaPlayer.seekTo(progress)
        }
        listAudioMix?.forEach {
            it.seekTo(progress)
        }
    }

    fun getTotalTime(): Int {
        // Both values exist only after setConfigs; called earlier, the non-null assertions throw.
        return endTime.value!! - startTime.value!!
    }

    /**
     * Clamps a reported position to the chosen range, jumping back to the start on either side,
     * e.g. start 2000, end 8000 and progress 8100 seek to 2000 and return 2000.
     */
    fun validProgress(progress: Int): Int {
        val start = startTime.value!!
        val end = endTime.value!!
        return when {
            progress < start -> {
                seekTo(start)
                start
            }
            progress > end -> {
                seekTo(start)
                start
            }
            else -> progress
        }
    }
}
