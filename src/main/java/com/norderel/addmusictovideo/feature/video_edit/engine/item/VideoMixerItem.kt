/*
 * Wraps an ExoPlayer instance for the edited video and reports the end of playback and any errors
 * to a MixerContainer. The player is built together with the item but loads video.uri only when
 * initPlayer runs. Volume changes are written both to the Video model and to the player.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.item

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.feature.video_edit.engine.MixerContainer
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.toVolumeExoFloat
import timber.log.Timber

class VideoMixerItem(
    context: Context,
    val video: Video,
    private val listener: MixerContainer
) : MixerItem {

    /**
     * Built once per item; release frees it, and no method here builds a new one.
     */
    val player = SimpleExoPlayer.Builder(context).build().apply {
        Timber.d("videomix initPlayer: $this")
        addListener(object : Player.EventListener {

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                Timber.d("videomix State: $state")
                when (state) {
                    Player.STATE_READY -> {
                        Timber.d("videomix State: STATE_READY")
                    }
                    // At the end of the media the player rewinds to the start and pauses before
                    // the container is told, so the next play begins from zero.
                    Player.STATE_ENDED -> {
                        seekTo(0)
                        pause()
                        listener.onVideoCompleted()
                        Timber.d("videomix State: STATE_ENDED")
                    }
                }
            }

            // Every playback error is forwarded to the container without further handling here.
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                listener.onVideoError()
            }
        })
    }

    /**
     * Converts the player's 0–1 volume to a percentage, so 0.5 gives 50.
     */
    fun getVolumePercentVideoExo(): Int {
        return (player.volume * 100).toInt()
    }

    override fun initPlayer() {
        Timber.d("videomix prepare: ")
        val mediaItem = MediaItem.fromUri(video.uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        Timber.d("videomix prepare done: ")
    }

    override fun pause() {
        // Checks playWhenReady rather than isPlaying, so a pause also cancels a pending start
        // while the player is still buffering.
        if (player.playWhenReady) player.pause()
    }

    override fun play() {
        Timber.d("videomixvv play")
        if (!player.isPlaying) {
            player.play()
        }
    }

    fun position(): Long {
        return player.currentPosition
    }

    override fun release() {
        player.release()
    }

    override fun seekTo(currentFocusDuration: Int) {
        Timber.d("videomixvv seekTo")
        player.seekTo(currentFocusDuration.toLong())
    }

    fun setVolumeVideoExo(value: Int) {
        video.volume = value
        player.volume = value.toVolumeExoFloat()
    }

    /**
     * Plays first and seeks afterwards; unlike the audio item, it does not check whether the
     * position lies in any range.
     */
    override fun startAtDuration(currentFocusDuration: Int) {
        Timber.d("videomixvv startAtDuration")
        play()
        player.seekTo(currentFocusDuration.toLong())
    }
}
