/*
 * Wraps one ExoPlayer, built at construction, and exposes playback as LiveData. state maps player
 * callbacks and wrapper commands onto PlayerState, and progress carries the position polled every
 * 200 ms while playing. play starts the polling runnable; pause, stop, release or a non-repeating
 * end cancel it. isPlaying and togglePlay decide from the last delivered state, not from the
 * player itself. prepare must run before play, and release ends the player's use.
 */
package com.norderel.addmusictovideo.exo

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class ExoPlayerWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Position in milliseconds, posted by the polling runnable and reset to 0 when playback ends.
     */
    val progress = MutableLiveData(0L)
    val state = MutableLiveData<PlayerState>()
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Written by pause and only read by resume, which republishes it as progress.
     */
    private var pauseCurrentPosition: Long = 0L
    private var isAutoRepeat = false
    /**
     * Reposts itself every 200 ms until removeCallbacksAndMessages clears the handler.
     */
    private val updateProcessRunnable = object : Runnable {
        override fun run() {
            progress.postValue(exoPlayer.currentPosition)
            updateProcessHandle.postDelayed(this, 200L)
        }
    }
    /**
     * Bound to the looper of the thread that first uses it; myLooper()!! throws if that thread has
     * none.
     */
    private val updateProcessHandle by lazy { Handler(Looper.myLooper()!!) }

    /**
     * Called only when playback ends without auto-repeat, with Player.STATE_ENDED as its argument.
     */
    var exoPlayListener: (Int) -> Unit = {}

    init {
        initPlayer(context)
    }

    fun getPlayer(): SimpleExoPlayer {
        return exoPlayer
    }

    private fun initPlayer(context: Context) {
        exoPlayer = SimpleExoPlayer.Builder(context).build()
        Timber.d("initPlayer: $exoPlayer")
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Timber.d("State: $state")
                // Assigning value must happen on the main thread, so the player has to be built
                // and driven there.
                when (state) {
                    Player.STATE_IDLE -> this@ExoPlayerWrapper.state.value =
                        PlayerState.STATE_IDLE
                    Player.STATE_BUFFERING -> this@ExoPlayerWrapper.state.value =
                        PlayerState.STATE_BUFFERING
                    Player.STATE_READY -> this@ExoPlayerWrapper.state.value =
                        PlayerState.STATE_READY
                    // Rewinds so the next play starts from 0; without auto-repeat it also stops
                    // polling and pauses, so the last state published is PAUSE, not ENDED.
                    Player.STATE_ENDED -> {
                        this@ExoPlayerWrapper.state.value = PlayerState.ENDED

                        exoPlayer.seekTo(0L)
                        progress.postValue(0L)

                        if (!isAutoRepeat) {
                            updateProcessHandle.removeCallbacksAndMessages(null)
                            exoPlayer.pause()
                            // state here is the callback's Int parameter, so this passes
                            // Player.STATE_ENDED, not the LiveData.
                            exoPlayListener.invoke(state)
                            this@ExoPlayerWrapper.state.value = PlayerState.PAUSE
                        }
                    }
                }
                // Runs after every mapping, so a player that is actually playing overrides the
                // mapped state with PLAYING.
                if (exoPlayer.isPlaying) {
                    this@ExoPlayerWrapper.state.value = PlayerState.PLAYING
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                this@ExoPlayerWrapper.state.value = PlayerState.STATE_ERROR
            }
        })
    }

    /**
     * Because play and pause use postValue, this can still show the old state right after those
     * calls.
     */
    fun isPlaying(): Boolean = state.value == PlayerState.PLAYING

    fun isAutoRepeat(repeat: Boolean) {
        isAutoRepeat = repeat
    }

    fun pause() {
        if (isPlaying()) {
            Timber.d("Pause from $exoPlayer")
            pauseCurrentPosition = exoPlayer.currentPosition
            // With auto-repeat on, polling keeps running while paused.
            if (!isAutoRepeat) {
                updateProcessHandle.removeCallbacksAndMessages(null)
            }
            exoPlayer.pause()
            state.postValue(PlayerState.PAUSE)
        } else {
            Timber.d("Cannot pause because state is ${state.value}")
        }
    }


    fun play() {
        if (!isPlaying()) {
            Timber.d("Play from $exoPlayer")
            updateProcessHandle.postDelayed(updateProcessRunnable, 0L)
            exoPlayer.play()
            state.postValue(PlayerState.PLAYING)
        } else {
            Timber.d("Cannot play from exo player wrapper")
        }
    }

    fun prepare(uri: Uri) {
        // Set synchronously; the listener then moves state through buffering and ready.
        state.value = PlayerState.PREPARING
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    fun prepare(url: String) {
        state.value = PlayerState.PREPARING
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    fun release() {
        updateProcessHandle.removeCallbacksAndMessages(null)
        exoPlayer.stop()
        exoPlayer.release()
        Timber.d("release: $exoPlayer")
    }

    fun restart() {
        seekTo(0)
    }

    /**
     * Sets only playWhenReady; state is left to the listener's callbacks.
     */
    fun resume() {
        progress.postValue(pauseCurrentPosition)
        exoPlayer.playWhenReady = true
        exoPlayer.playbackState
    }

    fun seekTo(progress: Int) {
        // Positions past the reported duration are ignored: 5000 with a 4000 ms duration does
        // nothing.
        if (progress.toLong() <= exoPlayer.duration) {
            exoPlayer.seekTo(progress.toLong())
        }
    }

    fun setVolume(volume: Float) {
        getPlayer().volume = volume
    }

    fun stop() {
        // Acts only while state is PLAYING, so a paused player is neither stopped nor marked
        // STOPPED.
        if (isPlaying()) {
            updateProcessHandle.removeCallbacksAndMessages(null)
            exoPlayer.stop()
            state.postValue(PlayerState.STOPPED)
        }
    }

    fun togglePlay() {
        if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }
}
