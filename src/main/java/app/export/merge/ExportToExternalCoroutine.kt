/*
 * On Android R and later, copies a merged video from the cache into a new MediaStore video entry
 * and then hands the entry's uri to saveExportedUriCoroutine. The entry is inserted as pending,
 * filled, and then published by clearing the pending flag. If the copy fails, the entry is deleted
 * and the export is finished. On older versions this function does nothing.
 */
package app.export.merge

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.system.ErrnoException
import androidx.lifecycle.viewModelScope
import app.media.AppDirs
import app.media.FileUtils
import app.media.StoragePaths
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun exportToExternalCoroutine(
    viewModel: ExportMergeVideoViewModel,
    cacheFile: File,
) {
    val app =  viewModel.getApp() as App
    val cacheVideoFile = cacheFile
    // The display name comes from the first video's name with an .mp4 extension, so videos must
    // hold at least one item.
    val name = FileUtils.createFileName(
        App.getAppContext(),
        viewModel.videos[0].name,
        ".mp4",
        AppDirs.VIDEO_MERGE_DIR
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val contentResolver = app.contentResolver
        val collection = MediaStore.Video.Media.getContentUri("external")
        val newAudioContent = ContentValues().apply {
            // Pending stays at 1 while bytes are written and is cleared once the copy succeeds.
            put(MediaStore.Video.Media.IS_PENDING, 1)
            put(MediaStore.Video.Media.DISPLAY_NAME, name)
            put(MediaStore.Video.Media.RELATIVE_PATH, StoragePaths.videoCutDir)

        }
        var mAudioUri: android.net.Uri? = null
        // If insert returns null, nothing is copied and no completion call is made.
        mAudioUri = contentResolver.insert(collection, newAudioContent)
        if (mAudioUri != null) {
            // If openOutputStream returns null, the first write throws through the !! inside the
            // try, so it is handled like any other copy failure.
            val direct = contentResolver.openOutputStream(mAudioUri)
            val inputStream: InputStream = FileInputStream(cacheVideoFile)
            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            var len = 0
            // Copy the cached video into the pending MediaStore entry
            try {
                // read returns -1 at end of file, so the loop stops there; each pass writes only
                // the len bytes actually read.
                while (inputStream.read(buffer).also { len = it } > 0) {
                    // Any error stops the copy, removes the unfinished entry and fails the export.
                    // An ErrnoException also shows the no-space toast on the main thread.
                    direct!!.write(buffer, 0, len)
                }
                direct!!.flush()
            } catch (e: java.lang.Exception) {
                if (e is ErrnoException) {
                    // A Toast must be shown on the main thread, while this copy runs on IO.
                    CoroutineScope(Dispatchers.Main).launch {
                        noSpaceToastCoroutine(app)
                    }
                }
                contentResolver.delete(mAudioUri, null, null)
                viewModel.finishExport("merge_video_exportToExternal")
                // The early return skips publishing the entry and the uri lookup.
                return
            } finally {
                inputStream.close()
                direct?.close()
            }
            // Publishing the entry: pending is set to 0 and pushed to the existing row with
            // update.
            newAudioContent.put(MediaStore.Video.Media.IS_PENDING, 0)
            contentResolver.update(mAudioUri, newAudioContent, null, null)
            newAudioContent.clear()
            // The uri lookup and export completion run as a separate coroutine in the view model's
            // scope.
            viewModel.viewModelScope.launch {
                saveExportedUriCoroutine(viewModel, mAudioUri, cacheVideoFile)
            }
        }
    }
}
