/*
 * Callback contract for reporting start, end and progress changes as floats.
 */
package com.norderel.addmusictovideo.feature.video_cut

interface VideoCutterEvent {
    fun onStartTimeChanged(startTime: Float)
    fun onEndTimeChanged(endTime: Float)
    fun onProcessChanged(process: Float)
}
