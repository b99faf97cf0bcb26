/*
 * Callback through which the audio strip reports a new playback position.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume

interface VideoEditVolumeEvent {
    fun onProcessChanged(process: Float)
}
