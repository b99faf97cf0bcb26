package com.norderel.addmusictovideo.feature.engine.cutter

/**
 * Receives playing-point updates from a waveform seek bar registered through setCutterListener.
 */
interface AudioPreviewListener {
    /**
     * On playing point change.
     */
    fun onProcessChanged(process: Int)
}
