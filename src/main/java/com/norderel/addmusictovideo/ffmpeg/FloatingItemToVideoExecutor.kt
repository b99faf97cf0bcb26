/*
 * Burns timed overlay images onto a video by chaining one ffmpeg overlay filter per
 * VideoTextExport. Each overlay is shown only between its start and end, and the audio of the
 * source video is kept.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.framework.texttovideo.VideoTextExport
import com.norderel.addmusictovideo.model.VideoEditInfo
import com.norderel.addmusictovideo.util.milliSecondToSecond
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class FloatingItemToVideoExecutor @Inject constructor() : FFMPEGExecutor() {
    suspend fun floatingItemToVideo(
        videoEditInfo: VideoEditInfo,
        listVideoTextInfo: ArrayList<VideoTextExport>,
        outputFile: File
    ) {
        withContext(Dispatchers.IO) {
            var listInput = ""
            var filterComplex = ""
            // Input 0 is the video and item i is input i+1, and each overlay reads the previous
            // result. Two items give [0][1]overlay…[v1];[v1][2]overlay…[v2]; and the final label
            // is v followed by the list size.
            listVideoTextInfo.forEachIndexed { index, videoTextInfo ->
                val previousIndex = index + 1
                listInput += " -i \"${videoTextInfo.url}\""
                val previousVideoIndex = if (index == 0) "$index" else "v$index"
                // y=H-h pins the overlay to the bottom edge, and start and end are converted from
                // milliseconds to seconds.
                filterComplex += "[$previousVideoIndex][${previousIndex}]overlay=" +
                        "y=H-h:enable='between(t,${milliSecondToSecond(videoTextInfo.start)},${
                            milliSecondToSecond(
                                videoTextInfo.end
                            )
                        })'[v$previousIndex];"
            }
            // The trailing semicolon is cut off here, so the list must hold at least one item.
            val command =
                "-i \"${videoEditInfo.video.url}\" ${listInput} -filter_complex \"${
                    filterComplex.substring(
                        0, filterComplex.length - 1
                    )
                }\" -map \"[v${listVideoTextInfo.size}]\" -map 0:a  \"${outputFile.absolutePath}\""
            Timber.d(command)
            enableProcess(milliSecondToSecond(videoEditInfo.video.duration))
            execute(command)
            disableProcess()
        }
    }
}
