/*
 * Hands a finished export file over to shared storage. On scoped-storage devices it calls
 * saveVideoToScopedStorage on the IO dispatcher. Otherwise it inserts the path into MediaStore and
 * finishes the export with the returned Video. If that insert returns null, it posts the raw file
 * and clears isExporting instead.
 */
package app.quaverio

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.media.StoragePaths as AppUtils
import app.media.MediaStoreUtils
import com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

fun QuaveRioExportViewModel.compressVideo(file: File) {
    viewModelScope.launch {
        Timber.d("quaveRio RETURN_CODE_SUCCESS")
        if (AppUtils.isScopedStorageAvailable()) {
            Timber.d("quaveRio isScopedStorage")
            viewModelScope.launch(Dispatchers.IO) {
                saveVideoToScopedStorage(file)
            }
            // Return here so the MediaStore insert below does not also run for this file.
            return@launch
        }

        val insertedVideo =
            MediaStoreUtils.insertVideoIntoMediaStore(
                getApplication<Application>(),
                file.absolutePath, null
            ) as app.media.model.Video?
        if (insertedVideo != null) {
            finishExport(videoFile = insertedVideo)
        } else {
            outputLiveData.postValue(file)
            isExporting = false
        }
    }
}
