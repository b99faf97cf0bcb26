/*
 * Builds an image-to-video export in two FFmpeg passes. imagesFFmpeg first renders the picked
 * images into a temporary MP4. exportFFmpeg then lays each text image over its time window, adds
 * the looping audio and writes the final file, which goes to compressVideo. A failure in either
 * pass goes to finishExport with that pass's event name, and return code 255 stops without a
 * report.
 */
package app.quaverio

import analytics.EventLogger
import androidx.lifecycle.viewModelScope
import app.media.AppDirs
import app.media.StoragePaths as AppUtils
import app.media.EditorState
import app.media.FileUtils
import app.media.MediaFileExtension
import com.arthenica.mobileffmpeg.Config
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

fun QuaveRioExportViewModel.export(input: QuaveRioInfo) {
    viewModelScope.launch {
        EditorState.savePickedFiles()
        val videoFile = File(
            App.Instance.getAppContext().filesDir,
            System.currentTimeMillis().toString() + ".mp4"
        )
        imagesFFmpeg.createVideoFromImages(input, videoFile)
        EventLogger.quaveRioFailed("image_to_video_compressQuaveRio", "", false)
        // Grows maxProgress by baseProgress only when baseProgress is positive, so base 30 and max
        // 100 give 130.
        val newMaxProgress = baseProgress + maxProgress
        if (newMaxProgress > maxProgress) {
            maxProgress = newMaxProgress
        }
        // return code 255 ends the export without reporting an error
        if (imagesFFmpeg.returnCode == 255) return@launch
        if (imagesFFmpeg.returnCode == 0) {
            val desDir: AppDirs
            desDir = if (AppUtils.isScopedStorageAvailable()) {
                AppDirs.INTERNAL_FILE
            } else {
                AppDirs.ADD_AUDIO_TO_IMAGE_DIR
            }
            val output = FileUtils.createFile(
                App.Instance.getAppContext(),
                FileUtils.generateFileName(MediaFileExtension.MP4), ".mp4", desDir
            )
            // Input 0 is the rendered slideshow and text image i becomes input i+1. The audio
            // comes after all of them, at index outputs.size+1.
            var inputArgs = "-i \"" + videoFile.absolutePath + "\""
            val outputs = input.videoTextExports
            var videoTextImage = ""
            var videoMap = ""
            if (outputs.isNotEmpty()) {
                var script = "-filter_complex \""
                outputs.forEachIndexed { i, videoTextExport ->
                    inputArgs += " -i \"" + videoTextExport.url + "\""
                    val startTime = videoTextExport.startTime / 1000
                    val endTime = videoTextExport.endTime / 1000
                    var text: String
                    val ww = videoTextExport.cropTop
                    // Overlay takes x:y, so cropLeft is the x offset and cropTop the y offset.
                    val hh = videoTextExport.cropLeft
                    // Filters chain through labels: with two texts the script is
                    // [0][1]overlay=...[v0];[v0][2]overlay=...[v1], and a ';' separates each
                    // filter from the next.
                    text = if (i == 0) {
                        val spe = if (outputs.size > 1) {
                            ";"
                        } else ""
                        ("[" + i + "][" + (i + 1) + "]overlay="
                                + hh + ":" + ww + ":enable='between(t,"
                                + startTime + "," + endTime + ")'[v" + i + "]" + spe)
                    } else if (outputs.size - 1 == i) {
                        ("[v" + (i - 1) + "][" + (i + 1) + "]overlay="
                                + hh + ":" + ww + ":enable='between(t,"
                                + startTime + "," + endTime + ")'[v" + i + "]")
                    } else {
                        ("[v" + (i - 1) + "][" + (i + 1) + "]overlay="
                                + hh + ":" + ww + ":enable='between(t,"
                                + startTime + "," + endTime + ")'[v" + i + "];")
                    }
                    script += text
                }
                videoTextImage = script + "\""
                // Maps the audio input and the last overlay label, so three texts give -map 4:0
                // -map [v2]. With no texts, both strings stay empty.
                videoMap = "-map " + (outputs.size + 1) + ":0 -map [v" + (outputs.size - 1) + "]"
            }
            // The audio loops endlessly, and -t cuts the output to totalTime/1000 at 10 frames per
            // second.
            val image =
                inputArgs + " " + videoTextImage + " -stream_loop -1 -i \"" + input.audioUrl + "\" " + videoMap + " -strict experimental -r 10 -t " + input.totalTime / 1000 + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p -ac 2  \"" + output.absolutePath + "\""
            Timber.d(image)
            // Statistics are enabled with the expected duration before execute, and the global
            // callback is cleared right after.
            exportFFmpeg.enableStatistics(input.totalTime / 1000f)
            exportFFmpeg.execute(image)
            Config.enableStatisticsCallback(null)
            EventLogger.quaveRioFailed(
                "image_to_video_quaveRio",
                exportFFmpeg.lastCommand ?: "",
                false
            )
            Timber.d("quaveRio")
            Timber.d(output.absolutePath)
            if (exportFFmpeg.returnCode == 255) return@launch
            // Only a zero return code moves the output on to compressVideo.
            if (exportFFmpeg.returnCode == 0) {
                compressVideo(output)
            } else {
                Timber.d("quaveRio Fail")
                finishExport("image_to_video_quaveRio", exportFFmpeg)
            }
        } else {
            finishExport("image_to_video_compressQuaveRio", imagesFFmpeg)
        }
    }
}
