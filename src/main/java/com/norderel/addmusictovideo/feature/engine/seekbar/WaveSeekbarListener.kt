/*
 * Callback reporting a seek progress value and whether the user caused it.
 */
package com.norderel.addmusictovideo.feature.engine.seekbar

interface WaveSeekbarListener {
    fun onSeedChanger(isFromUser: Boolean, process: Int)

}
