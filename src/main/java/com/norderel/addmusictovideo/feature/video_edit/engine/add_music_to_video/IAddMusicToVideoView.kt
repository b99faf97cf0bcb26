/*
 * Declares the view-side contract for adding music to a video. It is set up either from a video
 * and one audio or from an existing mix list. It also controls playback and seeking by integer
 * progress, manages audio mixer items and the current selection, and builds export data. Events go
 * back through the listener passed to setListener.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import com.google.android.exoplayer2.SimpleExoPlayer
import com.norderel.addmusictovideo.feature.video_edit.engine.AvailableLevelException
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.engine.item.VideoMixerItem
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.model.VideoEditInfo

interface IAddMusicToVideoView {
    /**
     * The default of false lets callers that are not starting from an item selection call play()
     * with no arguments.
     */
    fun play(isPlayFromItemSelect: Boolean = false)
    fun restart()
    fun release()
    fun setListener(listener: IAddMusicViewListener)
    fun seekTo(progress: Int)
    fun toEnd(interruptTime: Int)
    fun pause()
    fun getVideoExportData(): VideoEditInfo
    val progress: Int

    fun initWithVideoAndAudio(video: Video, audio: Audio)

    fun getPlayer(): SimpleExoPlayer
    fun setLoopAudio(isLoop: Boolean)
    val listAudioMixer: ArrayList<AudioMixerItem>
    fun removeCurrentAudioMixerItem()
    val isPlaying: Boolean
    fun setVideoVolume(volume: Int)
    fun initMixAudio(progress: Int, listAudio: ArrayList<AudioMixerItem>, video: Video, solneLorItem: AudioMixerItem)
    fun updateAudioVolume(volume: Int)
    @Throws(AvailableLevelException::class)
    fun addAudio(audio: Audio)
    fun getVideoMixer(): VideoMixerItem
    fun addAbleAudio(): Boolean
    fun updateAudio(audio: Audio)
    fun updateCutAudio(audio: Audio)
    fun unSelectCurrentMixer()
    fun updateCurrentAudioMixerItem(audioMixerItem: AudioMixerItem)
    fun togglePlay()
}
