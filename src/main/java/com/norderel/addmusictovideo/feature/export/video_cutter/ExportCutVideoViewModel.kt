package com.norderel.addmusictovideo.feature.export.video_cutter

import analytics.EventLogger
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.export.cutter.ExportCutVideoExportCoroutine
import app.localaudio.LocalVideoProvider
import app.media.model.CutVideoInfo
import app.media.model.Video
import com.arthenica.mobileffmpeg.FFmpeg
import com.norderel.addmusictovideo.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the cut to export and its result. The cut itself runs in ExportCutVideoExportCoroutine;
 * the result arrives as a Video (published) or as a bare File.
 */
class ExportCutVideoViewModel(
    @JvmField val localVideoProvider: LocalVideoProvider,
) : AndroidViewModel(App.Instance.getApp()) {
    lateinit var cutVideoInfo: CutVideoInfo

    @JvmField
    var isExporting = false

    @JvmField
    var fileName = ""

    @JvmField
    var fileExtension = ""

    /** Percent done, 0 to 100. */
    @JvmField
    val progress = MutableLiveData<Float>()

    /** The published cut, or null when the cut failed. */
    @JvmField
    val exportedVideo = MutableLiveData<Video?>()

    @JvmField
    val outputFileLiveData = MutableLiveData<File>()

    @Suppress("UNCHECKED_CAST")
    fun export() {
        viewModelScope.launch(Dispatchers.IO, block = ExportCutVideoExportCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun handleVideo(video: Video) {
        isExporting = false
        exportedVideo.postValue(video)
    }

    /**
     * Ends the export: logs the step with its command, failed when no video came out, and posts
     * the result.
     */
    fun recordStep(eventName: String = "", command: String = "", video: Video? = null) {
        EventLogger.cutVideoFailed(eventName, command, video == null)
        isExporting = false
        exportedVideo.postValue(video)
    }

    fun getOutputFile(): File? = exportedVideo.value?.let { File(it.url) } ?: outputFileLiveData.value

    fun getFile(): File? = getOutputFile()

    fun getExportedFile(): File? = getOutputFile()

    override fun onCleared() {
        if (isExporting) {
            FFmpeg.cancel()
            isExporting = false
        }
    }

    companion object {
        /** recordStep with default arguments: bit 1 clears eventName, 2 command, 4 video. */
        @JvmStatic
        fun recordStep(viewModel: ExportCutVideoViewModel, eventName: String?, command: String?, video: Video?, mask: Int) {
            viewModel.recordStep(
                if (mask and 1 != 0) "" else eventName ?: "",
                if (mask and 2 != 0) "" else command ?: "",
                if (mask and 4 != 0) null else video,
            )
        }
    }
}
