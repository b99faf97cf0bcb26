/*
 * Replaces a video's soundtrack with an audio file through one FFmpeg run on the IO dispatcher.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.model.Video
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AddAudioToVideoExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun mixFile(audioFile: File, video: Video, outputFile: File) {
        withContext(Dispatchers.IO) {
            // Takes video from input 0 and audio from input 1, copies the video without
            // re-encoding, and -t cuts the output to the video's length in seconds.
            val cmdTrim =
                "-i \"${video.url}\" -i \"${audioFile.absolutePath}\" -map 0:v -map 1:a -t ${video.duration / 1000} -c:v copy \"${outputFile.absolutePath}\""
            Timber.d(cmdTrim)
            enableProcess(video.duration.toFloat() / 1000)
            execute(cmdTrim)
            disableProcess()
        }
    }
}
