/*
 * Looks up the Video for a published MediaStore uri, which must not be null; it finishes the
 * export with that Video, or posts the cache file and clears the exporting flag.
 */
package app.export.merge

import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel
import java.io.File

suspend fun saveExportedUriCoroutine(
    viewModel: ExportMergeVideoViewModel,
    uri: android.net.Uri?,
    cacheFile: File,
) {

    val videoFile = viewModel.workerPool.queryVideoFromUri(uri!!)
    if (videoFile != null) {
        viewModel.finishExport(
            videoFile = videoFile
        )
    } else {
        viewModel.exportedFile.postValue(cacheFile)
        viewModel.isExporting = false
    }
}
