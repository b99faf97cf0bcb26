/*
 * Runs the export steps of the add-music screen as ffmpeg commands and turns their outcome into
 * LiveData events for the UI. cutAudio and mergeAudios each write a new audio file under
 * filesDir/audio_dir and point an AudioMixerItem at it. mergeVideoWithAudio then optionally
 * overlays the text items onto the video and replaces its audio with a given file. Each step sets
 * job to its task, runs it, logs an event and raises progressOffset by progressScale, so the
 * shared progress LiveData keeps counting upward across steps. A finished export is published
 * through selectedVideo or resultFile, and getSourceFile reads it back for sharing.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ffmpeg.AudioTrimTask
import app.ffmpeg.ExtractAudioTask
import app.ffmpeg.FfmpegTask
import app.ffmpeg.FrameExtractTask
import app.ffmpeg.GifTask
import app.ffmpeg.SubtitleTask
import app.ffmpeg.VideoSpeedTask
import app.localaudio.LocalVideoProvider
import app.media.AppDirs
import app.media.FileUtils
import app.media.MediaStoreUtils
import app.media.StoragePaths
import com.norderel.addmusictovideo.model.VideoEditInfo
import app.media.model.Video
import app.media.model.copy
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.preview.AudioMixerItem
import com.arthenica.mobileffmpeg.Config
import com.norderel.addmusictovideo.App
import timber.log.Timber
import event.MutableEvent
import com.arthenica.mobileffmpeg.FFmpeg
import analytics.EventLogger
import sticker.VideoTextExport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Each constructor task belongs to one step: dormeTix to cutAudio, audioMixer to mergeAudios, and
 * overlayMerger and fileMixer to mergeVideoWithAudio. videoMerger and audioMerger only feed
 * progress here.
 */
class ExportEditVideoViewModel(savedStateHandle: SavedStateHandle,
                               private val dormeTix: AudioTrimTask,
                               @JvmField val audioMixer: FrameExtractTask,
                               @JvmField val videoMerger: SubtitleTask,
                               private val audioMerger: GifTask,
                               private val fileMixer: ExtractAudioTask,
                               private val overlayMerger: VideoSpeedTask,
                               private val progressTracker: LocalVideoProvider) : AndroidViewModel(App.app) {

    @JvmField
    val progress = MediatorLiveData<Int>()
    @JvmField
    var job: FfmpegTask? = null
    @JvmField
    var progressOffset: Int = 0
    @JvmField
    var progressScale: Int = 100
    @JvmField
    var progressWeight: Int = 2
    /**
     * Cleared by reportResult, by the non-scoped no-video path and by onCleared. While it is true,
     * onCleared cancels the running ffmpeg execution.
     */
    @JvmField
    var processing = false

    @JvmField
    val editInfo = savedStateHandle.get<VideoEditInfo>("video_edit_info")!!
    /**
     * May be null or empty, and then mergeVideoWithAudio skips the overlay pass.
     */
    val textItems = savedStateHandle.get<ArrayList<VideoTextExport>>("video_text_info")
    @JvmField
    val selectedVideo = MutableEvent<Video?>()
    @JvmField
    val resultFile = MutableEvent<File?>()
    init {
        // Every task's progress goes through postProgress, so the same scaling and offset apply
        // whichever task is emitting.
        progress.addSource(dormeTix.progress) { postProgress(it) }
        progress.addSource(audioMixer.progress) { postProgress(it) }
        progress.addSource(videoMerger.progress) { postProgress(it) }
        progress.addSource(audioMerger.progress) { postProgress(it) }
        progress.addSource(fileMixer.progress) { postProgress(it) }
        progress.addSource(overlayMerger.progress) { postProgress(it) }
    }

    override fun onCleared() {
        // Cancels only while an export is marked running. FFmpeg.cancel stops the current
        // mobile-ffmpeg execution.
        if (processing) {
            FFmpeg.cancel()
            processing = false
        }
    }

    // Trims a selected audio item optionally taking item durations into account.
    fun cutAudio(selectedAudioMixerItem: AudioMixerItem, withMixDuration: Boolean): Boolean {
        // Returns true only when the trim succeeded and the new file has a positive duration; the
        // item's audio then points at that file. A cancel returns false without reporting, and any
        // other code is reported as a failure.
        Timber.i("start cutAudioWithMixDuration")

        val inFile = File(selectedAudioMixerItem.audio.url)
        // Uses a millisecond timestamp as the name and keeps the input's extension, so each call
        // writes a fresh file; any file already at that path is deleted first.
        val outFileName = "${System.currentTimeMillis()}.${inFile.extension}"
        val outSubDir = File(getApplication<Application>().filesDir, "audio_dir")
        if (!outSubDir.exists()) {
            outSubDir.mkdirs()
        }
        val file = File(outSubDir, outFileName)
        if (file.exists()) {
            file.delete()
        }

        job = dormeTix
        var rangeStart = 0
        var rangeEnd = selectedAudioMixerItem.duration
        // For example, duration 10000, sortOrder 3000 and sortKey 0 trim from 3.0 s to 10.0 s.
        // With sortKey 1 the end moves to 13000, giving 3.0 s to 13.0 s. Without withMixDuration
        // the trim runs from 0 to the item's duration.
        if (withMixDuration) {
            rangeStart = selectedAudioMixerItem.audio.sortOrder
            if (rangeStart > rangeEnd || selectedAudioMixerItem.audio.sortKey >= 1) {
                rangeEnd += rangeStart
            }
        }
        // Positions are passed in seconds, hence the division by 1000f.
        dormeTix.trimAudio(rangeStart / 1000f, rangeEnd / 1000f, inFile, file, null)
        trackEvent("edit_video_cutAudioWithMixDuration")
        // Progress moves to the next step's band whatever the outcome; for example, offset 0 and
        // scale 100 become offset 100.
        updateProgress(progressOffset + progressScale)

        when (dormeTix.executionId) {
            Config.RETURN_CODE_SUCCESS -> {
                // A duration of 0 or less leaves the item unchanged and falls through to return
                // false.
                val duration = MediaStoreUtils.getAudioDurationMs(file.absolutePath)
                if (duration > 0) {
                    selectedAudioMixerItem.audio = selectedAudioMixerItem.audio.copy(url = file.absolutePath,
                            duration = duration.toInt())
                    return true
                }
            }
            Config.RETURN_CODE_CANCEL -> {

            }
            else -> {
                reportResult("edit_video_cutAudioWithMixDuration", dormeTix)
            }
        }
        return false
    }

    fun updateProgress(percent: Int) {
        // Never lowers the offset, so a percent at or below the current one is ignored.
        if (percent > progressOffset) {
            progressOffset = percent
        }
    }

    /** The share buttons' name for getSourceFile. */
    fun getOutputFile(): File? = getSourceFile()

    fun outputFile(): File? = getSourceFile()

    fun getContext(): Context = getApplication()

    fun getSourceFile(): File? {
        // A published video takes precedence over a raw result file; with neither, the result is
        // null.
        return selectedVideo.value?.let { File(it.url) } ?: resultFile.value
    }

    // Repeats [selectedAudioMixerItem] audio so that it covers `repeatCount + 1` times
    // the item's duration.
    fun mergeAudios(selectedAudioMixerItem: AudioMixerItem, repeatCount: Int): Boolean {
        // Returns true only when the concatenation succeeded and the output has a positive
        // duration; the item then points at the new file. A cancel returns false silently, and
        // other codes are reported.
        val inFile = File(selectedAudioMixerItem.audio.url)
        val outFileName = "${System.currentTimeMillis()}.${inFile.extension}"
        val outSubDir = File(getApplication<Application>().filesDir, "audio_dir")
        if (!outSubDir.exists()) {
            outSubDir.mkdirs()
        }
        val file = File(outSubDir, outFileName)
        if (file.exists()) {
            file.delete()
        }

        job = audioMixer

        val audios = mutableListOf<File>()
        val audio = selectedAudioMixerItem.audio
        // For example, item duration 10000 and repeatCount 1 give maxLoop 20000. With an 8000 ms
        // audio, the loop adds the file at positions 0, 8000 and 16000, which makes three inputs,
        // and -t cuts the joined audio to 20 seconds.
        val maxLoop = (repeatCount + 1) * selectedAudioMixerItem.duration

        var position = 0
        while (position < maxLoop) {
            audios.add(File(audio.url))
            position += audio.duration
        }

        // For three inputs the filter becomes [0:a:0][1:a:0][2:a:0]concat=n=3:v=0:a=1[outa]. It
        // joins the first audio stream of each input into one audio-only stream.
        val subCommandBuilder = StringBuilder()
        val subCommandParts = mutableListOf<String>()
        audios.forEachIndexed { index, audioFile ->
            subCommandBuilder.append("[$index:a:0]")
            subCommandParts.add("-i")
            subCommandParts.add("\"${audioFile.absolutePath}\"")
        }
        subCommandBuilder.append("concat=n=${audios.size}:v=0:a=1[outa]")

        val commandParts = with(subCommandParts) {
            add("-filter_complex")
            add("\"$subCommandBuilder\"")

            add("-map")
            add("[outa]")
            // The length in seconds: 30000 becomes -t 30.0, 3600 -t 3.6.
            add("-t " + (maxLoop / 1000f))
            add("\"${file.absolutePath}\"")

            this
        }
        Timber.i(commandParts.joinToString(" "))
        audioMixer.enableStatistics(maxLoop / 1000f)
        audioMixer.execute(commandParts.joinToString(" "))
        // Clears mobile-ffmpeg's statistics callback once this command has run.
        Config.enableStatisticsCallback(null)
        trackEvent("edit_video_mergeAudiosWithMixDuration")
        updateProgress(progressOffset + progressScale)

        when (audioMixer.executionId) {
            Config.RETURN_CODE_SUCCESS -> {
                val duration = MediaStoreUtils.getAudioDurationMs(file.absolutePath)
                if (duration > 0) {
                    selectedAudioMixerItem.audio = selectedAudioMixerItem.audio.copy(url = file.absolutePath,
                            duration = duration.toInt())
                    return true
                }
            }
            Config.RETURN_CODE_CANCEL -> {

            }
            else -> {
                reportResult("edit_video_mergeAudiosWithMixDuration", audioMixer)
            }
        }
        return false
    }

    // Overlays the text items on the video, then replaces the video's audio with [audioFile]
    fun mergeVideoWithAudio(audioFile: File) {
        // Runs up to two ffmpeg passes: an optional overlay pass into prevOutFile, then the mix
        // pass into outFile, which always runs.
        var fileName: String?
        var prevOutFile: File
        var outFile: File
        var commandParts: String
        // overlay floating items
        val req = editInfo
        val textItems = textItems
        if (textItems != null && !textItems.isEmpty()) {
            // The extension is used only when the last dot comes after the last slash. For
            // example, .../clip.mp4 gives .mp4 and a time-stamped name, while a path with no
            // extension, or a one-letter one such as .a, falls back to FileUtils.generateFileName.
            fileName = if (req.video.url.lastIndexOf(".") > req.video.url.lastIndexOf("/")) {
                val ext = req.video.url.substring(req.video.url.lastIndexOf("."))
                if (ext.length < 3) {
                    FileUtils.generateFileName()
                } else {
                    SimpleDateFormat("MMM dd, hh.mm.ss a", Locale.US).format(Date()) + ext
                }
            } else {
                FileUtils.generateFileName()
            }
            prevOutFile = (FileUtils.createOutputFile(App.appContext(), fileName!!,
                    FileUtils.getExtension(req.video.url), AppDirs.INTERNAL_FILE))
            job = overlayMerger

            // Build overlay inputs and filters from textItems
            var inputs = ""
            var scaleSection = ""
            var index = 0
            for (textItem in textItems) {
                val oldSequence = index
                index++
                inputs += " -i " + '\"' + textItem.url + '\"'
                // Chains the overlays: with two items the filter is
                // [0][1]overlay=...[v1];[v1][2]overlay=...[v2]. Input 0 is the video and each item
                // is the next input. y=H-h aligns the item's bottom edge with the frame's bottom,
                // and enable shows it only between its start and end times in seconds.
                scaleSection += "[" + (if (oldSequence == 0) "$oldSequence" else "v$oldSequence") +
                        "][$index]" +
                        "overlay=y=H-h:enable='between(t,${textItem.startTime/1000f},${textItem.endTime/1000f})'" +
                        "[v$index];"
            }
            // Drops the trailing semicolon the loop leaves after the last filter.
            val cmdTmp = scaleSection.substring(0, scaleSection.length - 1)
            // The final label [vN] matches textItems.size. 0:a:0? copies the video's first audio
            // stream if there is one and does not fail when there is none.
            commandParts = "-i \"${req.video.url}\" " +
                    "${inputs}" +
                    " -filter_complex " + "\"$cmdTmp\"" +
                    " -map \"[v${textItems.size}]\"" +
                    " -map 0:a:0? " + " \"${prevOutFile.absolutePath}\"";
            Timber.i(commandParts)
            overlayMerger.enableStatistics((req.video.duration/1000).toFloat())
            overlayMerger.execute(commandParts)
            Config.enableStatisticsCallback(null)
            trackEvent("edit_video_mergeFloatingItemWithVideo")
            updateProgress(progressOffset + progressScale)

            when (overlayMerger.executionId) {
                Config.RETURN_CODE_SUCCESS -> {
                    // The mix pass below reads req.video.url, so on success it starts from the
                    // overlaid file; on cancel or failure it uses the earlier video.
                    req.video.url = prevOutFile.absolutePath
                }
                Config.RETURN_CODE_CANCEL -> {
                    // No-op, nothing to update!
                }
                else -> {
                    reportResult("edit_video_mergeFloatingItemWithVideo", overlayMerger)
                }

            }
        }

        // With scoped storage the file is written to internal storage and copied to the public
        // directory later; otherwise it goes straight into ADD_AUDIO_TO_VIDEO_DIR.
        val parentDir = if (StoragePaths.isScopedStorageAvailable()) AppDirs.INTERNAL_FILE else AppDirs.ADD_AUDIO_TO_VIDEO_DIR
        outFile = FileUtils.createOutputFile(App.appContext(), req.video.name, ".mp4", parentDir)
        // Merge video with audio.
        job = fileMixer

        // Keeps only the video stream of input 0 and the audio of input 1. The video is copied
        // without re-encoding, and the output is cut to the video's length.
        commandParts = "-i \"${req.video.url}\" -i \"${audioFile.absolutePath}\" " +
                "-map 0:v -map 1:a -t ${req.video.duration/1000f} " +
                "-c:v copy \"${outFile.absolutePath}\"";
        Timber.i(commandParts);
        fileMixer.enableStatistics((req.video.duration).toFloat()/1000)
        fileMixer.execute(commandParts);
        Config.enableStatisticsCallback(null)
        Timber.i("mixFile")
        trackEvent("edit_video_mixFile")
        updateProgress(progressOffset + progressScale)

        when (fileMixer.executionId) {
            Config.RETURN_CODE_SUCCESS -> {
                // Publishing runs in viewModelScope, so it stops if the ViewModel is cleared.
                viewModelScope.launch {
                    if (StoragePaths.isScopedStorageAvailable()) {
                        // With scoped storage the result is published from a background coroutine
                        viewModelScope.launch(Dispatchers.IO) {
                            MediaStoreUtils.storeVideoInPublicDirectory(getApplication<Application>(), outFile.absolutePath)?.let {
                                reportResult(video = it)
                            } ?: resultFile.postValue(outFile)
                        }
                        return@launch
                    }
                    // Hands the continuation to insertVideoIntoMediaStore, which resumes this
                    // coroutine with the Video or with null.
                    val video = suspendCoroutineUninterceptedOrReturn<Video?> { MediaStoreUtils.insertVideoIntoMediaStore(getApplication<Application>(), outFile.absolutePath, it) }
                    if (video != null) {
                        reportResult(video = video)
                    } else {
                        // The file exists but no Video came back, so the UI gets the raw file
                        // instead.
                        resultFile.postValue(outFile)
                        processing = false
                    }
                }
            }
            Config.RETURN_CODE_CANCEL -> {
            }
            else -> {
                reportResult("edit_video_mixFile", fileMixer)
            }
        }
    }

    // Inserts value to `progress` LiveData
    private fun postProgress(progress: Int) {
        // For example, with offset 100 and scale 100, a task report of 50 posts 150. setValue
        // requires the main thread, which is where MediatorLiveData delivers its source changes.
        this.progress.setValue((progress / 100f * progressScale + progressOffset).roundToInt())
    }

    fun trackEvent(function: String) {
        // Logs the step name with the current job's last command, or an empty command when no job
        // is set, and false as the final flag.
        EventLogger.addAudioToVideoFailed(function, job?.lastCommand ?: "", false)
    }

    private fun reportResult(function: String = "",
                             ffmpegTask: FfmpegTask?= null,
                             video: Video? = null) {
        // The final flag is true exactly when no video was given, so passing only a function name
        // and a task reports a failed step.
        EventLogger.addAudioToVideoFailed(function, ffmpegTask?.lastCommand ?:"",
                video == null)
        processing = false
        selectedVideo.postValue(video)
    }

    companion object {
        /**
         * The export coroutine reports a failed step through this; mask is the Kotlin default
         * mask of the call and changes nothing.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun reportResult(model: ExportEditVideoViewModel, function: String, ffmpegTask: FfmpegTask?, video: Video?, mask: Int) =
            model.reportResult(function, ffmpegTask, video)
    }
}
