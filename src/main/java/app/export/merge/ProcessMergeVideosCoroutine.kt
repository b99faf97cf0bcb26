/*
 * Decides how a merged cache file is saved. With scoped storage it launches
 * exportToExternalCoroutine on IO and returns without waiting for it. Otherwise it logs an event
 * and inserts the file into MediaStore through a callback-based helper, then finishes the export
 * with the resulting Video. If no Video comes back, it posts the cache file instead.
 * ProcessMergeVideosCoroutine wraps the same call as a coroutine block.
 */
package app.export.merge

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.media.MediaStoreUtils
import app.media.StoragePaths
import com.norderel.addmusictovideo.feature.export.video_merge.ExportMergeVideoViewModel
import java.io.File
import app.media.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

suspend fun processMergeVideosCoroutine(
    viewModel: ExportMergeVideoViewModel,
    cacheFile: File,
) {
    Timber.d("processMerge: Ok")
    if (StoragePaths.isScopedStorageAvailable()) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            exportToExternalCoroutine(viewModel, cacheFile)
        }
    } else {
        viewModel.logEvent("merge_video_writeTagForVideo", null)
        // The current continuation is passed to insertVideoIntoMediaStore as its callback, so the
        // result is the Video (or null) that the helper delivers.
        val videoFile = suspendCoroutineUninterceptedOrReturn<Video?> { MediaStoreUtils.insertVideoIntoMediaStore(
            viewModel.getApp(),
            cacheFile.absolutePath, it
        ) }
        if (videoFile != null) {
            viewModel.finishExport(videoFile = videoFile)
        } else {
            // Without a Video, observers get the cache file itself and the exporting flag is
            // cleared by hand.
            viewModel.exportedFile.postValue(cacheFile)
            viewModel.isExporting = false
        }
    }
}

/**
 * processMergeVideosCoroutine as a coroutine block, as ExportMergeExportJob launches it.
 */
class ProcessMergeVideosCoroutine(
    private val viewModel: ExportMergeVideoViewModel,
    private val cacheFile: File,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke forwards the stored view model and cache file to processMergeVideosCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = processMergeVideosCoroutine(viewModel, cacheFile)
}
