/*
 * Copies a finished video file into the shared Video collection through MediaStore on Android 11
 * and later, then tells the view model about the new entry. The work runs on the IO dispatcher in
 * viewModelScope. A pending row is inserted under a generated name and the bytes are streamed into
 * it. The pending flag is then cleared, and a second coroutine queries the new row to either
 * report it or fall back to the local file.
 */
package app.export

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.media.AppDirs
import app.media.FileUtils
import app.media.StoragePaths
import app.model.VideoFile
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream

internal fun ExportEditVideoViewModel.exportToExternal(file: File) = viewModelScope.launch(Dispatchers.IO) {
    val context = getApplication<App>()
    // The name is generated before the version check, so it is computed even on versions where
    // nothing is written.
    val outputFileName = FileUtils.generateFileName(App.app, editInfo.video.name, ".mp4", AppDirs.ADD_AUDIO_TO_VIDEO_DIR)

    // Below Android 11 the coroutine ends without copying anything or setting any result.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        val videoCollection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        // The entry stays pending until the copy is finished
        val newVideoDetails = ContentValues().apply {
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePaths.videoCutDir)
        }


        // If insert returns null, nothing is copied and no result or processing state is changed.
        context.contentResolver.insert(videoCollection, newVideoDetails)?.let {
            val outputStream = context.contentResolver.openOutputStream(it)
            val fileInputStream = FileInputStream(file)

            // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
            val buf = ByteArray(1024)
            var len: Int
            fileInputStream.use { _ ->
                outputStream.use { _ ->
                    while (fileInputStream.read(buf).also { len = it } > 0) {
                        outputStream!!.write(buf, 0, len)
                    }
                    outputStream?.flush()
                }
            }

            // The same ContentValues is reused, so the update rewrites the name and relative path
            // along with IS_PENDING set to 0.
            newVideoDetails.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(it, newVideoDetails, null, null)

            newVideoDetails.clear()

            // Launched without a dispatcher, so it runs on viewModelScope's default main
            // dispatcher, where the LiveData value and processing flag are set.
            viewModelScope.launch {
                val videoFile: VideoFile? = progressTracker.queryVideoFromUri(it)

                // A found entry is reported; otherwise the source file becomes the result and
                // processing is cleared.
                if (videoFile!=null) {
                    reportResult(null,null, videoFile)
                } else {
                    resultFile.value = file
                    processing = false
                }
            }
        }
    }
}
