package app.quaverio

import android.content.ContentValues
import android.provider.MediaStore
import app.ffmpeg.FfmpegTask
import app.media.StoragePaths
import app.media.model.Video
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel
import java.io.File
import kotlin.coroutines.Continuation

/** The form ExportConditionsCoroutine launches: runs export. */
class ExportVideoCoroutine(
    private val viewModel: QuaveRioExportViewModel,
    private val input: QuaveRioInfo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        viewModel.export(input)
        return Unit
    }
}

/** Ends the export: logs how it went and hands the video (null: it failed) to the screen. */
fun QuaveRioExportViewModel.finishExport(name: String = "", ffmpeg: FfmpegTask? = null, videoFile: Video? = null) {
    QuaveRioExportViewModel.finishExport(this, name, ffmpeg, videoFile, 0)
}

/** With scoped storage: copies the video into the shared Movies collection, then shows the file. */
fun QuaveRioExportViewModel.saveVideoToScopedStorage(file: File) {
    val resolver = App.Instance.getAppContext().contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.RELATIVE_PATH, StoragePaths.quaveRioDir)
    }
    try {
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    outputLiveData.postValue(file)
    isExporting = false
}
