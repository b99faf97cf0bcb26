/*
 * Runs an ffmpeg command that copies the input's video stream unchanged into the output file,
 * wrapping execute between enableProcess(duration) and disableProcess.
 */
package com.norderel.addmusictovideo.ffmpeg

import java.io.File
import javax.inject.Inject
import timber.log.Timber

class MediaConverterExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun convertFile(originFile: File, outputFile: File, duration: Float) {
        val cmd = "-i \"${originFile.absolutePath}\" -c:v copy \"${outputFile.absolutePath}\""
        Timber.d(cmd);
        enableProcess(duration)
        execute(cmd)
        disableProcess()
    }

}
