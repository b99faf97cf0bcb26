/*
 * Fades an audio track in from the start over fadeInTime seconds and out over its last fadeOutTime
 * seconds. Any video stream is copied unchanged, and progress is measured against duration in
 * seconds.
 */
package com.norderel.addmusictovideo.ffmpeg

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class FadeAudioExecutor @Inject constructor() : FFMPEGExecutor() {
    suspend fun fade(
        originFile: File,
        outputFile: File,
        fadeInTime: Float,
        fadeOutTime: Float,
        duration: Int
    ) {
        withContext(Dispatchers.IO) {
            // The fade-out starts fadeOutTime seconds before the end: duration 30 with
            // fadeOutTime 2.5 starts the fade-out at 27.5 and runs it for 2.5.
            val fadeOut = duration - fadeOutTime
            // Paths are wrapped in double quotes because this string form is split on spaces; both
            // afade filters run in order in one -af list.
            val command = "-i \"${originFile.absolutePath}\" -af " +
                    "afade=t=in:st=0:d=$fadeInTime," +
                    "afade=t=out:st=$fadeOut:d=$fadeOutTime " +
                    "-c:v copy \"${outputFile.absolutePath}\""
            Timber.d(command)
            enableProcess(duration.toFloat())
            execute(command)
            disableProcess()
        }
    }
}
