/*
 * Extension properties and functions give ExportPelroLinViewModel a second set of names: each
 * getter or setter reads or writes one existing member, and the two functions forward to
 * trackEvent and to the static setFinalResult. Fade counts as enabled when either fade length in
 * videoInfo is above zero.
 */
package app.export2

import app.ffmpeg.AudioFadeTask
import app.ffmpeg.FfmpegTask
import app.media.model.Audio
import com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel

// The names ExportToAudioCoroutine uses for ExportPelroLinViewModel's own members.

val ExportPelroLinViewModel.isFadeEnabled: Boolean
    get() = videoInfo.fadeIn > 0f || videoInfo.fadeOut > 0f

var ExportPelroLinViewModel.progressPerStep: Int
    get() = progressRange
    set(value) {
        progressRange = value
    }

/**
 * Holds no storage of its own; every write goes straight to progressOffset.
 */
var ExportPelroLinViewModel.progress: Int
    get() = progressOffset
    set(value) {
        progressOffset = value
    }

val ExportPelroLinViewModel.copyTask get() = videoCopyTask

val ExportPelroLinViewModel.fadeTask get() = audioFadeTask

val ExportPelroLinViewModel.pelroLinExportInfo get() = videoInfo

val ExportPelroLinViewModel.format get() = audioSettings

fun ExportPelroLinViewModel.startStep(eventName: String, task: FfmpegTask?) = trackEvent(eventName, task)

/**
 * With every default, this passes an empty event name, no task and no audio, and the trailing 0 is
 * passed on each call.
 */
fun ExportPelroLinViewModel.finishExport(eventName: String = "", task: AudioFadeTask? = null, audio: Audio? = null) =
    ExportPelroLinViewModel.setFinalResult(this, eventName, task, audio, 0)
