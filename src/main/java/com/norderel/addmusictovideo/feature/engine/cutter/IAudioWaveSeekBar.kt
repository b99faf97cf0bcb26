package com.norderel.addmusictovideo.feature.engine.cutter

/**
 * Audio waveform seek bar
 *
 */
interface IAudioWaveSeekBar {
    /**
     * Set duration
     */
    fun setDuration(duration: Int)

    /**
     * Set sound file
     *
     * @param soundFile Sound file
     */
    fun setSoundFile(soundFile: CheapSoundFile?)

    /**
     * Set initial start point
     *
     * @param minProgress min start point
     */
    fun setStartProgress(minProgress: Int)

    /**
     * Set initial end point
     *
     * @param maxProgress max end point
     */
    fun setEndProgress(maxProgress: Int)

    /**
     * Zoom out
     */
    fun zoomOut()

    /**
     * Zoom in
     */
    fun zoomIn()

    /**
     * Set playing point
     *
     * @param progress Current time point
     */
    fun setProgress(progress: Int)

    /**
     * Set playing listener
     *
     * @param listener listener
     */
    fun setCutterListener(listener: AudioPreviewListener?)

    /**
     * Decrease the starting point
     */
    fun reduceStartTime()

    /**
     * Increase the starting point
     */
    fun increaseStartTime()

    /**
     * Decrease the ending point
     */
    fun reduceEndTime()

    /**
     * Increase the ending point
     */
    fun increaseEndTime()
}
