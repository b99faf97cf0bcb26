/*
 * Callbacks a view uses to report mixer selection, including whether the user made it and that it
 * may be null, plus completion, progress, source errors and other events.
 */
package com.norderel.addmusictovideo.feature.video_edit.engine.add_music_to_video

import com.norderel.addmusictovideo.feature.video_edit.engine.item.MixerItem

interface IAddMusicViewListener {
    fun onMixerItemSelected(mixerItem: MixerItem?, fromUser: Boolean)
    fun onCompleted()
    fun onTouchOutSizeItem()
    fun onProcessChanged(progress: Int)
    fun onVideoSourceError()
    fun postException()
    fun onClickVolumeListener()
}
