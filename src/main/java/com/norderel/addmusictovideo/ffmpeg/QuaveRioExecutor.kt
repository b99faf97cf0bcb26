/*
 * Builds a video from a looped still image, optional text images and a looped audio track with
 * ffmpeg. The image is input 0, each text export is input index + 1, and the audio is the last
 * input. Overlays are chained through the labels v0 to vN-1.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioInfo
import com.norderel.addmusictovideo.util.milliSecondToSecond
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class QuaveRioExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun quaveRio(outputFile: File, quaveRioInfo: QuaveRioInfo) {
        withContext(Dispatchers.IO) {
            var cmd = ""
            var filters = ""
            var map = ""
            cmd += "-loop 1 -i \"${quaveRioInfo.imageUrl}\""
            if (quaveRioInfo.videoTextExports.size > 0) {
                filters += "-filter_complex \""
                quaveRioInfo.videoTextExports.onEachIndexed { index, it ->
                    cmd += " -i \"${it.url}\""
                    val start = milliSecondToSecond(it.start.toLong())
                    val end = milliSecondToSecond(it.end.toLong())
                    // The first overlay reads image [0] and each later one reads the previous
                    // label. With two exports the graph is [0][1]overlay…[v0];[v0][2]overlay…[v1],
                    // and each overlay is visible only between its start and end seconds.
                    filters += if (index == 0) {
                        "[$index][${index + 1}]overlay=${it.x}:${it.y}:enable='between(t,$start,$end)'[v$index]${if (quaveRioInfo.videoTextExports.size > 1) ";" else ""}"
                    } else {
                        // Only the last chain omits the semicolon that separates chains.
                        if (quaveRioInfo.videoTextExports.size - 1 == index) {
                            "[v${index - 1}][${index + 1}]overlay=${it.x}:${it.y}:enable='between(t,$start,$end)'[v${index}]"
                        } else {
                            "[v${index - 1}][${index + 1}]overlay=${it.x}:${it.y}:enable='between(t,$start,$end)'[v${index}];"
                        }
                    }
                }
                filters += "\""
                // With two exports the audio is input 3, so this maps 3:0 and [v1].
                map = "-map ${quaveRioInfo.videoTextExports.size + 1}:0 -map [v${quaveRioInfo.videoTextExports.size - 1}]"

            }
            // -stream_loop -1 repeats the audio without end, and -t cuts the output at the total
            // time.
            cmd += " $filters -stream_loop -1 -i \"${quaveRioInfo.audioUrl}\" " +
                    "$map -strict experimental -r 10 -t ${milliSecondToSecond(quaveRioInfo.toTalTime)} " +
                    "-c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2 " +
                    " \"${outputFile.absolutePath}\""
            Timber.d(cmd);
            enableProcess(milliSecondToSecond(quaveRioInfo.toTalTime).toFloat())
            execute(cmd)
            disableProcess()
        }
    }

}
