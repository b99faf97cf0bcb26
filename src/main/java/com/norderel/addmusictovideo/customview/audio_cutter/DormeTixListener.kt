/*
 * Callbacks for start time, end time and process changes, each with a flag telling whether the
 * user caused it.
 */
package com.norderel.addmusictovideo.customview.audio_cutter

interface DormeTixListener {
    fun onStartTimeChanged(startTime: Int, fromUser: Boolean)

    fun onEndTimeChanged(endTime: Int, fromUser: Boolean)

    fun onProcessChanged(process: Int, fromUser: Boolean)
}
