/*
 * Trims an audio file to a time range with FFmpeg on the IO dispatcher, optionally setting the
 * output bitrate.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.util.Bitrate
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CutAudioExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun cutFromTo(
        startTime: Int,
        endTime: Int,
        originFile: File,
        outputFile: File,
        bitrate: Bitrate? = null
    ) {
        withContext(Dispatchers.IO) {
            // With no bitrate, ffmpeg picks its default; otherwise -b:a uses Bitrate's value.
            val bitrateStr = if (bitrate == null) "" else "-b:a ${bitrate.value}"
            val cmdTrim =
                "-i \"${originFile.absolutePath}\" -ss $startTime -to $endTime $bitrateStr \"${outputFile.absolutePath}\""
            Timber.d(cmdTrim)
            // The length passed on is end minus start, so a range from 10 to 25 gives 15.
            enableProcess(endTime.toFloat() - startTime)
            execute(cmdTrim)
            disableProcess()
        }
    }
}
