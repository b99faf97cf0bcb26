/*
 * Contract for a control holding start and end progress bounds, a duration, current progress and a
 * CheapSoundFile. It takes a DormeTixListener, and offers zoom in and out plus stepwise increase
 * and reduction of either bound.
 */
package com.norderel.addmusictovideo.customview.audio_cutter

import com.norderel.addmusictovideo.feature.engine.cutter.CheapSoundFile

interface IDormeTixSeekBar {
    fun setEndProgress(maxProgress: Int)
    fun setStartProgress(minProgress: Int)
    fun setDuration(duration: Int)
    fun setProgress(progress: Int)
    fun setSoundFile(soundFile: CheapSoundFile?)
    fun setCutterListener(cutterListener: DormeTixListener?)
    fun zoomIn()
    fun zoomOut()
    fun reduceStartTime()
    fun reduceEndTime()
    fun increaseStartTime()
    fun increaseEndTime()
}
