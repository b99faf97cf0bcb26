/*
 * Re-encodes a video at a fixed frame rate with the fps filter and reports progress against the
 * input's length.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class FrameRateExecutor @Inject constructor() : FFMPEGExecutor() {
    suspend fun convertFrameRate(
        inputFile: File,
        outputFile: File,
        frameRate: Int
    ) {
        withContext(Dispatchers.IO) {
            // Each path is one argument, so spaces or quotes in it need no quoting.
            val command = arrayOf("-i", inputFile.absolutePath, "-filter:v", "fps=fps=$frameRate",
                    outputFile.absolutePath)
            // The duration is read in milliseconds and truncated to Int, then divided by 1000 to
            // give seconds for enableProcess.
            val totalTime = Utils.queryDuration(inputFile.absolutePath).toInt()
            Timber.d("convertDuration: $totalTime")
            enableProcess(totalTime / 1000f)
            execute(command)
            disableProcess()
        }
    }
}
