package com.norderel.addmusictovideo.customview.audio_preview

import com.norderel.addmusictovideo.feature.engine.cutter.AudioPreviewListener
import waveform.WaveformData as CheapSoundFile

/**
 * Same setters as IDormeTixSeekBar without start/end range or zoom; listener type differs.
 */
interface WaveSeekBarListener {
    fun setDuration(duration: Int)
    fun setProgress(progress: Int)
    fun setSoundFile(soundFile: CheapSoundFile?)
    fun setCutterListener(cutterListener: AudioPreviewListener?)
}
