/*
 * Trims a media file to a time range with FFmpeg on the IO dispatcher, either re-encoding or
 * copying the streams.
 */
package com.norderel.addmusictovideo.ffmpeg

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class CutVideoExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun cutWithReEncode(
        startTime: Int,
        endTime: Int,
        originFile: File,
        outputFile: File
    ) {
        withContext(Dispatchers.IO) {
            // -map 0 keeps every input stream and re-encodes it with default codecs, so the cuts
            // need not fall on keyframes.
            val cmdTrim =
                "-i \"${originFile.absolutePath}\" -ss $startTime -to $endTime -map 0 \"${outputFile.absolutePath}\""
            Timber.d(cmdTrim)
            enableProcess(endTime.toFloat() - startTime)
            execute(cmdTrim)
            disableProcess()
        }
    }

    suspend fun cutWithoutReEncode(
        startTime: Int,
        endTime: Int,
        originFile: File,
        outputFile: File
    ) {
        withContext(Dispatchers.IO) {
            // -c copy skips encoding, but the cuts may snap to keyframes, and with no -map ffmpeg
            // keeps only the streams it picks by default.
            val cmdTrim =
                "-i \"${originFile.absolutePath}\" -ss $startTime -to $endTime -c copy \"${outputFile.absolutePath}\""
            Timber.d(cmdTrim)
            enableProcess(endTime.toFloat() - startTime)
            execute(cmdTrim)
            disableProcess()
        }
    }
}
