/*
 * Wraps an Android MediaPlayer set up for music and publishes its position, in milliseconds, as
 * progress every 100 ms while playing. The runnable runs on the main looper; play schedules it,
 * pause and release remove it, and it stops itself once mediaPlayer is null. After release no
 * method touches a player, since each goes through the nullable mediaPlayer. prepare must set a
 * data source before play.
 */
package com.norderel.addmusictovideo.exo

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.util.VolumeUtils
import java.io.File
import java.io.IOException
import timber.log.Timber

class MediaPlayerWrapper {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Read at construction, so the application instance must exist before any wrapper is created.
     */
    private val context = App.instance()
    val progress = MutableLiveData<Int>(0)
    private val updateProcessHandle by lazy { Handler(Looper.getMainLooper()) }
    private val updateProcessRunnable = object : Runnable {
        override fun run() {
            // Stops rescheduling once release has cleared mediaPlayer.
            mediaPlayer?.let { player ->
                Timber.d("update: ${player.currentPosition}")
                progress.postValue(player.currentPosition)
                updateProcessHandle.postDelayed(this, 100)
            }

        }
    }
    init {
        initMediaPlayer()
    }

    private fun initMediaPlayer() {

        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
        }
    }

    /**
     * Defaults to false, so calling with no argument turns looping off.
     */
    fun isLooping(isLoop: Boolean = false) {
        mediaPlayer?.isLooping = isLoop
    }

    fun pause() {
        mediaPlayer?.let { player ->
            updateProcessHandle.removeCallbacks(updateProcessRunnable)
            if (player.isPlaying) {
                player.pause()
            }
        }
    }

    fun play() {
        Timber.d("play")
        mediaPlayer?.let { player ->
            Timber.d("play mediaPlayer: $player")
            if (!player.isPlaying) {
                Timber.d("isPlaying 0: ${player.isPlaying}")
                // The first progress update arrives 100 ms after start, not immediately.
                updateProcessHandle.postDelayed(updateProcessRunnable, 100)
                player.start()
            } else {
                Timber.d("isPlaying 1: ${player.isPlaying}")
            }
        }
    }

    @Throws(IOException::class)
    fun prepare(uri: Uri) {
        mediaPlayer?.let { player ->
            player.setDataSource(context,uri)
            player.prepare()
        }
    }

    /**
     * A path string becomes a file Uri. If setDataSource throws IllegalStateException, such as
     * when a source is already set, the player is reset and prepared again, carrying the looping
     * flag across the reset.
     */
    fun prepare(url: String) {
        mediaPlayer?.let { player ->
            try {
                player.setDataSource(context, File(url).toUri())
                player.prepare()
            } catch (er: IllegalStateException) {
                er.printStackTrace()
                val loop = player.isLooping
                player.reset()
                player.isLooping = loop
                player.setDataSource(context, File(url).toUri())
                player.prepare()
            }
        }
    }

    fun release() {
        updateProcessHandle.removeCallbacks(updateProcessRunnable)
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
            }
            player.release()
            mediaPlayer = null
        }
    }

    fun seekTo(process: Int) {
        mediaPlayer?.apply {
            seekTo(process)
        }
    }

    fun setVolume(volume: Int) {
        // VolumeUtils maps the Int to the float given to both channels.
        val volum = VolumeUtils.getVolume(volume)
        mediaPlayer?.setVolume(volum, volum)
    }
}
