/*
 * Publishes a finished cut video to the device media library and reports the result to the export
 * view model. With scoped storage, it points item.video at the output file and, on an IO
 * coroutine, export streams the bytes into a pending MediaStore row and then clears the pending
 * flag. It then queries the new Uri and passes the Video to handleVideo. Without scoped storage,
 * MediaStoreUtils registers the file in place. When no Video comes back on either path, the raw
 * file is posted to outputFileLiveData and isExporting is reset to false.
 */
package app.export.cutter

import analytics.EventLogger
import android.app.Application
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.media.AppDirs
import app.media.FileUtils
import app.media.MediaStoreUtils
import app.media.StoragePaths
import app.media.model.CutVideoInfo
import app.media.model.Video
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Implements a suspend function type over CoroutineScope, so an instance can be passed directly as
 * a launch block.
 */
class HandleFfmpegSuccessCoroutine(
    private val item: CutVideoInfo,
    private val outputFile: File,
    private val viewModel: ExportCutVideoViewModel,
) : suspend (CoroutineScope) -> Unit {

    constructor(item: CutVideoInfo, outputFile: File, viewModel: ExportCutVideoViewModel, continuation: Continuation<*>?) : this(item, outputFile, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {

        if (StoragePaths.isScopedStorageAvailable()) {
            // Point the item at the output file, then copy it into MediaStore

            val absolutePath = outputFile.absolutePath

            // Every field is copied from the old Video except url, which becomes the output path;
            // export later reads its source from that url.
            item.video = Video(
                item.video.id,
                item.video.uri,
                absolutePath,
                item.video.name,
                item.video.duration,
                item.video.dateAdded,
                item.video.volume,
                item.video.isPlay
            )

            // The copy runs on viewModelScope with Dispatchers.IO, so invokeSuspend returns before
            // the copy has finished.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                EventLogger.cutVideoFailed("cut_video_exportToExternal", "", false)

                val outputPath = item.video.url
                // Only an IOException from the copy is caught, and it is recorded as a step on the
                // view model; other exceptions propagate out of the launched coroutine.
                try {
                    export(outputPath, viewModel)
                } catch (e: IOException) {
                    viewModel.recordStep("cut_video_exportToExternal")
                }
            }
        } else {
            // Register the output file in MediaStore
            val file0 = outputFile
            EventLogger.cutVideoFailed("cut_video_writeTagForVideo", "", false)

            val applicationContext = viewModel.getApplication<Application>()
            val absolutePath = file0.absolutePath
            // The raw continuation goes to insertVideoIntoMediaStore, which either returns the
            // Video at once or returns COROUTINE_SUSPENDED and resumes the continuation later.
            val insertVideoIntoMediaStore =
                suspendCoroutineUninterceptedOrReturn<Video?> { MediaStoreUtils.insertVideoIntoMediaStore(applicationContext, absolutePath, it) }
            // A null Video falls back to posting the plain output file.
            if (insertVideoIntoMediaStore != null) {
                viewModel.handleVideo(video = insertVideoIntoMediaStore)
            } else {
                viewModel.outputFileLiveData.postValue(file0)
                viewModel.isExporting = false
            }
        }
    }

    private fun export(outputPath: String?, viewModel: ExportCutVideoViewModel) {
        val applicationContext = viewModel.getApplication<App>()
        val source = File(outputPath)

        val fileName = FileUtils.createFileName(App.app,viewModel.fileName,viewModel.fileExtension,AppDirs.VIDEO_CUTTER_DIR)

        // On API levels below 30 this block is skipped, so export returns without copying or
        // posting anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val date = MediaStore.Video.Media.getContentUri("external")
            val contentValues = ContentValues()
            // A pending row stays hidden from other apps until is_pending is set back to 0 after
            // the write.
            contentValues.put("is_pending", 1)
            contentValues.put("_display_name", fileName)
            contentValues.put("relative_path", StoragePaths.videoCutDir)

            val insert = applicationContext.getContentResolver().insert(date, contentValues)

            if (insert != null) {
                val openOutputStream =
                    applicationContext.getContentResolver().openOutputStream(insert)
                openOutputStream.use {
                    val fileInputStream = FileInputStream(source)
                    fileInputStream.use {
                        // Copies in 1 KB chunks; read returns -1 at end of stream, and the loop
                        // also stops on 0.
                        val bArr = ByteArray(1024)
                        while (true) {
                            val read = fileInputStream.read(bArr)
                            if (read <= 0) {
                                break
                            }
                            openOutputStream!!.write(bArr, 0, read)
                        }
                    }
                }
                // The same ContentValues is reused, so the update also resends the display name
                // and relative path along with is_pending 0.
                contentValues.put("is_pending", 0)
                applicationContext.getContentResolver()
                    .update(insert, contentValues, null as String?, null as Array<String?>?)
                contentValues.clear()
                // Launched without a dispatcher, so this runs on viewModelScope's default context.
                viewModel.viewModelScope.launch {
                    val queryVideoFromUri: Video? = viewModel.localVideoProvider.queryVideoFromUri(insert)
                    if (queryVideoFromUri != null) {
                        viewModel.handleVideo(video = queryVideoFromUri)
                    } else {
                        viewModel.outputFileLiveData.postValue(source)
                        viewModel.isExporting = false
                    }
                }
            }
        }
    }


}
