/*
 * Turns an audio file's waveform into normalized bar heights for the volume seek bar, then redraws
 * the bar on the main thread. audioItem is always set first. When WaveformData.create returns
 * null, only that changes, but the redraw still happens. Otherwise the frame gains are smoothed
 * and scaled into 0..255. A histogram trims the quietest and loudest frames. The result is
 * normalized and squared, short clips are upsampled, and a second smoothing pass produces the
 * final heights.
 */
package app.volumeedit

import timber.log.Timber
import app.media.model.Audio
import waveform.WaveformData
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.VolumeAudioSeekbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All the number crunching runs on the caller's dispatcher; only the redraw switches to Main.
 */
suspend fun SetAudioWaveform(seekbar: VolumeAudioSeekbar, audio: Audio) {
    seekbar.audioItem = audio
    val waveform = WaveformData.create(audio.url)
    if (waveform != null) {
        seekbar.waveform = waveform

        val mNumSamples = waveform.count()
        val samples = waveform.samples()
        val lowerEnvelope = DoubleArray(mNumSamples)

        // The smoothing reads both neighbours, so fewer than three frames leaves the bar with
        // three zero heights.
        if (mNumSamples < 3) {
            seekbar.amplitudes = DoubleArray(3)
        } else {
            // Smooth the frame gains with a 3-point moving average
            lowerEnvelope[0] =
                samples[0] / 2.0 + samples[1] / 2.0
            // Inner points average three frames and the two ends average two, for example gains
            // 30, 60, 90 become 45, 60, 75.
            for (i in 1 until mNumSamples - 1) {
                lowerEnvelope[i] =
                    samples[i - 1] / 3.0 + samples[i] / 3.0 + samples[i + 1] / 3.0
            }
            lowerEnvelope[mNumSamples - 1] =
                samples[mNumSamples - 2] / 2.0 + samples[mNumSamples - 1] / 2.0

            // Make sure the range is no more than 0 - 255
            var maxValue = 1.0
            for (vi in 0 until mNumSamples) {
                val v = lowerEnvelope[vi]
                if (v > maxValue) {
                    maxValue = v
                }
            }
            // Values can only be scaled down: a peak of 510 gives 255 / 510 = 0.5, while any peak
            // up to 255 leaves the values unchanged.
            val scaleFactor: Double = if (maxValue > 255.0) {
                255 / maxValue
            } else {
                1.0
            }

            // Build histogram of 256 bins and figure out the new scaled max
            maxValue = 0.0
            val histogram = IntArray(256)
            for (i in 0 until mNumSamples) {
                // Truncating and clamping keep every index inside the 256 bins, and maxValue ends
                // as the highest bin used.
                var smoothedValue = (lowerEnvelope[i]
                        * scaleFactor).toInt()
                if (smoothedValue < 0) {
                    smoothedValue = 0
                }
                if (smoothedValue > 255) {
                    smoothedValue = 255
                }
                if (smoothedValue > maxValue) {
                    maxValue = smoothedValue.toDouble()
                }
                histogram[smoothedValue]++
            }

            // Find the gain range, skipping the quietest and the loudest frames
            var minGain = 0.0
            var h = 0
            // Walks up from bin 0 until about one twentieth of the frames are counted, for example
            // 50 of 1000; with fewer than 20 frames the target is 0, so minGain stays 0.
            while (minGain < 255.0 && h < mNumSamples / 20) {
                h += histogram[minGain.toInt()]
                minGain += 1.0
            }
            h = 0
            // Walks down from the top bin until about one forty-fifth of the frames are counted,
            // for example 22 of 1000, and never goes below 2.
            while (maxValue > 2.0 && h < mNumSamples / 45) {
                h += histogram[maxValue.toInt()]
                maxValue -= 1.0
            }

            // Normalize to 0..1 and square the result
            var heights = DoubleArray(mNumSamples)
            val range = maxValue - minGain
            for (i in 0 until mNumSamples) {
                // A range of zero or less flattens every height to 0; squaring favours loud
                // frames, so 0.5 becomes 0.25.
                var value = if (range > 0.0) (lowerEnvelope[i] * scaleFactor - minGain) / range else 0.0
                if (value < 0.0) value = 0.0
                if (value > 1.0) value = 1.0
                heights[i] = value * value
            }

            // Interpolate short audio so that it has enough points to draw
            if (mNumSamples < 200) {
                // Fewer than 200 frames become four points per frame by linear steps between
                // neighbours, for example 100 frames give 400 points; the first four points ramp
                // up from zero.
                val interpolated = DoubleArray(mNumSamples * 4)
                interpolated[0] = heights[0] * 0.25
                interpolated[1] = heights[0] * 0.5
                interpolated[2] = 0.75 * heights[0]
                interpolated[3] = heights[0]
                for (i in 1 until mNumSamples) {
                    val i4 = i * 4
                    interpolated[i4] = (heights[i - 1] * 3 + heights[i]) * 0.25
                    interpolated[i4 + 1] = (heights[i - 1] + heights[i]) * 0.5
                    interpolated[i4 + 2] = (heights[i] * 3 + heights[i - 1]) * 0.25
                    interpolated[i4 + 3] = heights[i]
                }
                heights = interpolated
            } else if (mNumSamples < 400) {
                // From 200 to 399 frames the count is doubled, with a midpoint inserted before
                // each frame.
                val interpolated = DoubleArray(mNumSamples * 2)
                interpolated[0] = heights[0] * 0.5
                interpolated[1] = heights[0]
                for (i in 1 until mNumSamples) {
                    val i2 = i * 2
                    interpolated[i2] = (heights[i - 1] + heights[i]) * 0.5
                    interpolated[i2 + 1] = heights[i]
                }
                heights = interpolated
            }

            // Smooth once more, in place
            val length = heights.size
            // Because this pass runs in place, each point averages its already smoothed left
            // neighbour with the unsmoothed current and right values; at least three heights
            // always exist here.
            heights[0] = heights[0] / 2.0 + heights[1] / 2.0
            for (i in 1 until length - 1) {
                heights[i] = heights[i - 1] / 3.0 + heights[i] / 3.0 + heights[i + 1] / 3.0
            }
            heights[length - 1] = heights[length - 2] / 2.0 + heights[length - 1] / 2.0

            seekbar.amplitudes = heights
        }
    }

    // invalidate runs on the main thread so the view redraws with the new audioItem, waveform and
    // amplitudes.
    withContext(Dispatchers.Main) {
        Timber.d("audioInfo: $audio")
        seekbar.invalidate()
    }
}

/** The volume screen loads the seek bar's waveform under this name. */
suspend fun VolumeAudioSeekbar.loadWaveform(audio: Audio) = SetAudioWaveform(this, audio)
