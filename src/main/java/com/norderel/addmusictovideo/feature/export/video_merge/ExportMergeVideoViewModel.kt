package com.norderel.addmusictovideo.feature.export.video_merge

import analytics.EventLogger
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.export.merge.ExportMergeExportJob
import app.ffmpeg.AudioMixTask
import app.ffmpeg.FfmpegTask
import app.ffmpeg.VideoFilterTask
import app.ffmpeg.VideoMergeTask
import app.localaudio.LocalVideoProvider
import app.media.model.Resolution
import app.media.model.Video
import com.arthenica.mobileffmpeg.FFmpeg
import com.norderel.addmusictovideo.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the clips to merge and the result. ExportMergeExportJob runs the steps: frame-rate and size
 * conversions where the clips differ (encodeTracker, audioTracker), then the merge (mergeTracker).
 * Each step owns progressScale percent of the bar, starting at progressOffset.
 */
class ExportMergeVideoViewModel(
    @JvmField val mergeTracker: VideoMergeTask,
    @JvmField val encodeTracker: AudioMixTask,
    @JvmField val audioTracker: VideoFilterTask,
    @JvmField val workerPool: LocalVideoProvider,
) : AndroidViewModel(App.Instance.getApp()) {
    lateinit var videos: ArrayList<Video>

    /** The files merged in the end; a converted clip replaces its source here. */
    val filesInput: MutableList<File> by lazy { videos.mapTo(ArrayList()) { File(it.url) } }

    @JvmField
    var isExporting = false

    @JvmField
    var sampleValues: Array<Int> = emptyArray()

    /** Index of the largest clip, which keeps its size. */
    @JvmField
    var retryCount = 0

    @JvmField
    var exportSettings = Resolution(0, 0)

    /** Number of ffmpeg steps: the merge plus one per clip to convert. */
    @JvmField
    var passCount = 1

    @JvmField
    var progressScale = 100

    @JvmField
    var progressOffset = 0

    @JvmField
    val progress = MediatorLiveData<Int>()

    /** The published merge, or null when it failed. */
    @JvmField
    val exportedVideo = MutableLiveData<Video?>()

    @JvmField
    val exportedFile = MutableLiveData<File>()

    init {
        for (task in listOf(mergeTracker, encodeTracker, audioTracker)) {
            progress.addSource(task.progress) { progress.value = progressOffset + it * progressScale / 100 }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun export() {
        viewModelScope.launch(Dispatchers.IO, block = ExportMergeExportJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getContext(): Context = getApplication()

    fun getApp(): Application = getApplication()

    fun logEvent(eventName: String, task: FfmpegTask?) {
        EventLogger.mergeVideoFailed(eventName, task?.lastCommand ?: "", false)
    }

    /** Ends the export: logs it, failed when no video came out, and posts the result. */
    fun finishExport(eventName: String = "", task: FfmpegTask? = null, videoFile: Video? = null) {
        EventLogger.mergeVideoFailed(eventName, task?.lastCommand ?: "", videoFile == null)
        isExporting = false
        exportedVideo.postValue(videoFile)
    }

    val outputFile: File?
        @JvmName("outputFileValue") get() = exportedVideo.value?.let { File(it.url) } ?: exportedFile.value

    fun outputFile(): File? = outputFile

    fun getOutputFile(): File? = outputFile

    fun getExportedFile(): File? = outputFile

    override fun onCleared() {
        if (isExporting) {
            FFmpeg.cancel()
            isExporting = false
        }
    }

    companion object {
        /** finishExport with default arguments: bit 1 clears eventName, 2 task, 4 videoFile. */
        @JvmStatic
        fun finishExport(viewModel: ExportMergeVideoViewModel, eventName: String?, task: FfmpegTask?, videoFile: Video?, mask: Int) {
            viewModel.finishExport(
                if (mask and 1 != 0) "" else eventName ?: "",
                if (mask and 2 != 0) null else task,
                if (mask and 4 != 0) null else videoFile,
            )
        }

        /** True when the values are not all the same. */
        @JvmStatic
        fun hasDistinctValues(values: Array<Int>): Boolean = values.distinct().size > 1
    }
}
