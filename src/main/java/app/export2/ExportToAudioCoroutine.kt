/*
 * Extracts a video's audio to a new ".mp3" output file and can then apply a fade. The result goes
 * to the external-copy coroutine or into the media store, and is reported through finishExport. A
 * guard on exportResult and isExporting lets only one export run at a time. Each finished step
 * adds progressPerStep to progress. After each task, its returnCode decides whether the next step
 * runs.
 */
package app.export2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.media.AppDirs
import app.media.FileUtils
import app.media.MediaStoreUtils
import app.media.StoragePaths
import app.media.model.Audio
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExportToAudioCoroutine(private val viewModel: ExportPelroLinViewModel) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: ExportPelroLinViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (viewModel.exportResult.value !== null || viewModel.isExporting) return
        viewModel.isExporting = true

        if (viewModel.isFadeEnabled) viewModel.stepCount = viewModel.stepCount + 1
        // Integer division: a stepCount of 2 becomes 3 with fade, so each step adds 33 and the
        // total reaches 99, not 100. A stepCount of zero would throw here.
        viewModel.progressPerStep = 100 / viewModel.stepCount

        // With scoped storage the file is first written to internal storage and copied out later.
        // Without it, the file is written straight into the video-to-audio directory.
        val dir =
            if (StoragePaths.isScopedStorageAvailable()) AppDirs.INTERNAL_FILE else AppDirs.VIDEO_TO_AUDIO_DIR
        val appFile = FileUtils.createOutputFile(
            App.appContext(),
            viewModel.video.name,
            ".mp3",
            dir
        )
        val audioFile = File(viewModel.video.url)
        viewModel.copyTask.copyVideo(
            audioFile,
            appFile,
            viewModel.video.duration / 1000F
        )
        viewModel.startStep("video_to_audio_convertFile", viewModel.copyTask)
        // progress only ever moves forward
        val convertProgress = viewModel.progress + viewModel.progressPerStep
        if (convertProgress > viewModel.progress) viewModel.progress = convertProgress

        // returnCode is read only after startStep returns for the copy task.
        val convertCode = viewModel.copyTask.returnCode
        if (convertCode != 0) {
            // a return code of 255 ends the export without reporting
            if (convertCode != 255) viewModel.finishExport("video_to_audio_convertFile")
        } else if (viewModel.isFadeEnabled || StoragePaths.isScopedStorageAvailable()) {
            // The fade case comes here. Scoped storage without fade goes to the final external
            // copy on the IO dispatcher.
            if (viewModel.isFadeEnabled) {
                // Under scoped storage the name is the current time in milliseconds. Otherwise it
                // is a 12-hour time with an AM/PM marker, formatted in Locale.US so the month
                // abbreviation does not change with the device locale. Both names end with the
                // chosen format's extension.
                val destFile =
                    if (StoragePaths.isScopedStorageAvailable()) File(
                        viewModel.getApplication<Application>().filesDir,
                        System.currentTimeMillis().toString() + viewModel.format.extension
                    ) else File(
                        StoragePaths.getPelroLinDir(),
                        SimpleDateFormat(
                            "MMM dd, hh.mm.ss a",
                            Locale.US
                        ).format(Date()) + viewModel.format.extension
                    )
                // The fade reads the mp3 just extracted and writes to destFile. The duration comes
                // from pelroLinExportInfo's video, not viewModel.video.
                viewModel.fadeTask.fadeAudio(
                    appFile,
                    destFile,
                    viewModel.pelroLinExportInfo.fadeIn,
                    viewModel.pelroLinExportInfo.fadeOut,
                    viewModel.pelroLinExportInfo.video.duration / 1000F
                )
                viewModel.startStep("video_to_audio_fade", viewModel.fadeTask)
                val fadeProgress = viewModel.progress + viewModel.progressPerStep
                if (fadeProgress > viewModel.progress) viewModel.progress = fadeProgress

                val fadeCode = viewModel.fadeTask.returnCode
                if (fadeCode != 0) {
                    if (fadeCode != 255) viewModel.finishExport("video_to_audio_fade", viewModel.fadeTask)
                } else {
                    // This launches in viewModelScope, so run returns before the publish step
                    // finishes.
                    viewModel.viewModelScope.launch {
                        if (StoragePaths.isScopedStorageAvailable()) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                ExportToExternalCoroutine(viewModel, destFile, null).invokeSuspend(Unit)
                            }
                        } else {
                            viewModel.startStep("video_to_audio_writeTagForAudio", null)
                            // The continuation is passed to insertAudioIntoMediaStore. Its return
                            // value becomes audio directly, unless it suspends and resumes c
                            // later.
                            val audio = suspendCoroutineUninterceptedOrReturn<Audio?> { c -> MediaStoreUtils.insertAudioIntoMediaStore(
                                viewModel.getApplication<Application>(),
                                destFile.absolutePath,
                                null, c
                            ) }
                            // When the insert gives no audio, the faded file is exposed through
                            // exportedFile and isExporting is cleared, without calling
                            // finishExport.
                            if (audio != null) {
                                viewModel.finishExport(audio = audio)
                            } else {
                                viewModel.exportedFile.value = destFile
                                viewModel.isExporting = false
                            }
                        }
                    }
                }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ExportToExternalCoroutine(viewModel, appFile, null).invokeSuspend(Unit)
                }
            }
        } else {
            // Without fade or scoped storage, the extracted file already sits in its public
            // directory. It is inserted directly, and finishExport gets the step name and the
            // audio, which may be null.
            viewModel.startStep("video_to_audio_writeTagForAudio", null)
            viewModel.finishExport(
                "video_to_audio_writeTagForAudio",
                audio = suspendCoroutineUninterceptedOrReturn<Audio?> { c -> MediaStoreUtils.insertAudioIntoMediaStore(
                    viewModel.getApplication<Application>(),
                    appFile.absolutePath,
                    null, c
                ) }
            )
        }
    }
}
