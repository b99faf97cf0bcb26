/*
 * Merges the view model's audio files into one MP3 by building an FFmpeg concat command, running
 * it on the model's ffmpeg task and branching on the task's result code. The model's exporting
 * flag keeps two merges from overlapping. It is set before any work, and this function clears it
 * only when media-store insertion yields null. On success with scoped storage, the file goes to
 * ExportToExternalCoroutine on the IO dispatcher. Otherwise it is inserted into the media store
 * and the resulting Audio goes to handleExportResult.
 */
package cyreza.export

import analytics.EventLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import app.media.AppDirs
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.media.FileUtils
import app.media.MediaStoreUtils
import app.media.StoragePaths
import com.arthenica.mobileffmpeg.Config
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel
import java.io.File
import app.media.model.Audio
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun mergeAudioExport(model: ExportMergeAudioViewModel) {
    // A second call while an export is running returns at once, so only one command runs per model
    // at a time.
    if (model.exporting) {
        return
    }
    model.exporting = true
    val outputDir: AppDirs =
        if (StoragePaths.isScopedStorageAvailable()) AppDirs.INTERNAL_FILE else AppDirs.AUDIO_MERGE_DIR

    // The output is named after the first audio, so model.audios must not be empty or the [0]
    // lookup throws.
    val outputFile = FileUtils.createOutputFile(
        App.getAppContext(),
        model.audios[0].name,
        ".mp3",
        outputDir,
    )
    val audioFiles = mutableListOf<File>()
    var totalDuration = 0
    model.audios.forEach { audio ->
        audioFiles.add(File(audio.url))
        totalDuration += audio.duration
    }
    // The summed durations are divided by 1000 into a float for enableStatistics; clips of 30000
    // and 60500 give 90.5.
    val duration = totalDuration / 1000f
    val inputFiles = audioFiles
    val outputFilePath = outputFile.absolutePath
    val ffmpegTask = model.ffmpegTask

    // Adds every file as an input and joins their first audio streams with the concat filter
    val buildCyreZaCommand = { inputFiles: MutableList<File>, outputPath: String ->
        val command = mutableListOf<String>()

        val inputArgs = StringBuilder()
        inputFiles.forEachIndexed { index, file ->
            inputArgs.append("[$index:a:0]")
            // Each file becomes input number index, which the filter refers to as [index:a:0].
            // Paths are wrapped in quotes because the list is later joined with spaces into one
            // string.
            command.add("-i")
            command.add("\"${file.absolutePath}\"")
        }
        val filter = inputArgs.append("concat=n=${inputFiles.size}:v=0:a=1[outa]")
        command.add("-filter_complex")
        command.add("\"$filter\"")
        command.add("-map")
        command.add("[outa]")
        command.add("\"$outputPath\"")
        command
    }
    // For two files this logs -i "a" -i "b" -filter_complex
    // "[0:a:0][1:a:0]concat=n=2:v=0:a=1[outa]" -map [outa] "out", the same text that is executed
    // below.
    Timber.d(buildCyreZaCommand(inputFiles, outputFilePath).joinToString(" "))
    model.ffmpegTask.enableStatistics(duration)

    ffmpegTask.execute(buildCyreZaCommand(inputFiles, outputFilePath).joinToString(" "))
    Config.enableStatisticsCallback(null)

    val lastCommand = model.ffmpegTask.lastCommand ?: ""
    EventLogger.mergeAudioFailed("merge_audio_mergeAudios", lastCommand, false)
    // Code 0 delivers the file, 255 leaves all state as it is, and any other code is passed to
    // handleExportResult along with the task.
    when (model.ffmpegTask.resultCode) {
        0 -> {
            if (StoragePaths.isScopedStorageAvailable()) {
                model.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ExportToExternalCoroutine(model, outputFile, null) as suspend CoroutineScope.() -> Unit)
            } else {
                // The continuation is handed to insertAudioIntoMediaStore, so this line waits
                // until that call resumes it with the inserted Audio or null.
                val insertedAudio = suspendCoroutineUninterceptedOrReturn<Audio?> { MediaStoreUtils.insertAudioIntoMediaStore(
                    model.getApplication(),
                    outputFile.absolutePath,
                    null, it
                ) }
                if (insertedAudio != null) {
                    model.handleExportResult("", null, insertedAudio)
                } else {
                    // Without a media-store entry, the raw output file is published through
                    // exportResult and the exporting flag is released.
                    model.exportResult.value = outputFile
                    model.exporting = false
                }
            }
        }

        255 -> {}
        else -> model.handleExportResult("merge_audio_mergeAudios", model.ffmpegTask)
    }

}
