/*
 * Builds the fade seek bar's waveform from an audio file and then redraws the bar on the main
 * thread. The maximum is set to the audio duration first, and the gain data comes from
 * `SoundFile.create`. The per-frame gains are smoothed, then mapped onto a 0..255 histogram whose
 * low and high tails are trimmed. The result is normalized to 0..1 and squared, upsampled when
 * there are fewer than 400 frames, smoothed again, and stored in `waveformSamples`. When `create`
 * returns null nothing but the maximum changes, and when there are fewer than 3 frames the samples
 * are 3 zeros.
 */
package app.audio.waveform

import com.norderel.addmusictovideo.feature.video_edit.ui.fade.FadeAudioSeekbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.media.model.Audio
import waveform.WaveformData as SoundFile

suspend fun CoroutineScope.setAudioWaveformCoroutine(seekbar: FadeAudioSeekbar, audio: Audio) {
    seekbar.maxValue = audio.duration

    // The whole computation sits inside this let, so `return@let` leaves only the let and the
    // invalidate below still runs.
    SoundFile.create(audio.url)?.let { frq ->
        seekbar.waveformData = frq
        val len = frq.frameCount()
        val vals = frq.frameGains()

        // Each smoothed value averages a frame with its neighbours, so a spike of 9 between zeros
        // becomes 3, 3, 3.
        val vals2 = DoubleArray(len)
        val s = IntArray(256)

        // Smooth the raw frame gains over neighbouring frames
        if (len >= 3) {
            vals2[0] = vals[0] / 2.0 + vals[1] / 2.0
            for (i in 1 until len - 1) vals2[i] = vals[i - 1] / 3.0 + vals[i] / 3.0 + vals[i + 1] / 3.0
            vals2[len - 1] = vals[len - 2] / 2.0 + vals[len - 1] / 2.0
        } else {
            // Two or fewer frames cannot be averaged with neighbours, so a flat 3-sample waveform
            // is used instead.
            seekbar.waveformSamples = DoubleArray(3)
            return@let
        }

        // Starting at 1.0 means the gains are scaled only when the peak exceeds 255.
        var ymax = 1.0
        var ymin = 0.0
        for (i in 0 until len) {
            var y = vals2[i]
            if (y > ymax) {
                ymax = y
            }
        }
        // Example: a peak of 510 gives a scale of 0.5, so every gain fits the histogram's 256
        // bins.
        var yscale = if (ymax > 255.0) 255 / ymax else 1.0

        // Histogram of the gains scaled to 0..255
        ymax = 0.0
        for (i in 0 until len) {
            var y = (vals2[i] * yscale).toInt()
            if(y < 0)
                y = 0
            if(y > 255)
                y = 255
            if (y > ymax) ymax = y.toDouble()

            ++s[y]
        }

        // Find the lower and upper gain bounds from the histogram
        var cumulativecount = 0
        // This skips the lowest 5% of frames. With 1000 frames, bins are consumed until 50 are
        // counted, and `ymin` ends one past the bin that crossed that count.
        while (ymin < 255.0 && cumulativecount < len / 20) {
            cumulativecount += s[ymin.toInt()]
            ++ymin
        }
        cumulativecount = 0
        // This trims the top len/45 frames, 22 of 1000, from the highest occupied bin downward,
        // and stops at 2.
        while (ymax > 2.0 && cumulativecount < len / 45) {
            cumulativecount += s[ymax.toInt()]
            --ymax
        }

        // Normalize to 0..1 and square
        var vals3 = DoubleArray(len)
        // The range is kept at least 1 so the division below cannot be by zero when the bounds
        // meet or cross.
        val yrange = (ymax - ymin).coerceAtLeast(1.0)
        for (i in 0 until len) {
            var y = (vals2[i] * yscale - ymin) / yrange
            if(y < 0) y = 0.0
            if(y > 1) y = 1.0
            vals3[i] = y * y
        }

        // Upsample short sample arrays by interpolation
        if (len < 200) {
            val valsCut = DoubleArray(4 * len)
            valsCut[0] = vals3[0] / 4.0
            valsCut[1] = vals3[0] / 2.0
            valsCut[2] = vals3[0] * 3.0 / 4.0
            valsCut[3] = vals3[0]
            for (i in 1 until len) {
                valsCut[4 * i + 0] = (3.0 * vals3[i - 1] + vals3[i]) / 4.0
                valsCut[4 * i + 1] = (vals3[i - 1] + vals3[i]) / 2.0
                valsCut[4 * i + 2] = (vals3[i - 1] + 3.0 * vals3[i]) / 4.0
                valsCut[4 * i + 3] = vals3[i]
            }
            vals3 = valsCut
        } else if (len < 400) {
            val valsCut = DoubleArray(2 * len)
            valsCut[0] = vals3[0] / 2.0
            valsCut[1] = vals3[0]
            for (i in 1 until len) {
                valsCut[2 * i + 0] = (vals3[i - 1] + vals3[i]) / 2.0
                valsCut[2 * i + 1] = vals3[i]
            }
            vals3 = valsCut
        }

        // This pass runs in place on the same array that is stored below, so each left neighbour
        // is the value already smoothed in this pass. It has at least 2 samples because len is 3
        // or more.
        vals3.let { vals4 ->
            vals4.let { vals4 ->
                val len2 = vals4.size
                vals4[0] = vals4[0] / 2 + vals4[1] / 2
                for (i in 1 until len2 - 1) {
                    vals4[i] = vals4[i - 1] / 3 + vals4[i] / 3 + vals4[i + 1] / 3
                }
                vals4[len2 - 1] = vals4[len2 - 2] / 2 + vals4[len2 - 1] / 2
            }

            seekbar.waveformSamples = vals3
        }
    }

    // The redraw is switched to the main thread because the view is touched there, and it runs
    // even when no waveform was set.
    withContext(Dispatchers.Main) {
        Timber.d("audioInfo: ${audio.toString()}")
        seekbar.invalidate()
    }
}

/** The fade dialog's name: shows the audio's length and waveform on the seek bar. */
suspend fun FadeAudioSeekbar.setMediaUrl(audio: Audio) = coroutineScope { setAudioWaveformCoroutine(this@setMediaUrl, audio) }
