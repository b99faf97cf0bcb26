/*
 * Resizes a video to a given width and height with FFmpeg on the IO dispatcher and copies the
 * audio unchanged. The arguments are passed as an array, so the paths need no quoting.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.model.Resolution
import com.norderel.addmusictovideo.util.Utils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScaleExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun scaleVideo(
        inputFile: File,
        outputFile: File,
        scaleResolution: Resolution,
    ) {
        withContext(Dispatchers.IO) {
            val cmd = arrayOf("-i", inputFile.absolutePath,
                "-filter:v", "scale=${scaleResolution.width}:${scaleResolution.height}",
                "-c:a", "copy",
                outputFile.absolutePath)

            Timber.d("scaleVideo: ${cmd.joinToString(" ")}")
            // The duration is read from the input file itself, and enableProcess receives it
            // divided by 1000.
            val duration = Utils.queryDuration(inputFile.absolutePath).toInt()
            Timber.d("convertDuration0: $duration")
            enableProcess(duration / 1000.toFloat())
            execute(cmd)
            disableProcess()
        }
    }
}
