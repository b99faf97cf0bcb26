/*
 * Builds and runs an ffmpeg command that rewrites the mixer item's audio so it starts at its start
 * time and is padded with silence up to the video's length, writing the result to outputFile. The
 * filter parts are built as strings; when neither padding nor delay applies, the command has no
 * filter or map at all. Runs on the IO dispatcher.
 */
package com.norderel.addmusictovideo.ffmpeg

import android.text.TextUtils
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.model.Video
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScaleFileExecutor @Inject constructor() : FFMPEGExecutor() {
    suspend fun scaleFile(
        audioMixerItem: AudioMixerItem, video: Video, outputFile: File
    ) {
        withContext(Dispatchers.IO) {
            var padAudio = ""
            // Silence still needed after the clip ends, in seconds. Example: video 10000, clip
            // duration 4000, start 2000 gives (10000 - 6000) / 1000 = 4.
            val pad = (video.duration - (audioMixerItem.duration + audioMixerItem.startTime)) / 1000
            // Pads only when the clip is no longer than the video and there is a positive gap;
            // otherwise padAudio stays empty.
            if (audioMixerItem.duration <= video.duration && pad > 0) {
                val padAudioTmp = "apad='pad_dur=${pad}s'"
                padAudio = padAudioTmp
            }
            Timber.d("audioMixerItem.duration: ${audioMixerItem.duration}")
            Timber.d("video.duration: ${video.duration}")

            // A comma is needed only to chain adelay after apad in the same filter chain.
            var delay = if (TextUtils.isEmpty(padAudio)) "" else ","
            // With start 0, "[a]" labels the padded output, or nothing is added if there is no
            // padding. Otherwise adelay shifts both channels by start / 1000 seconds, so the
            // example gives [0]apad='pad_dur=4s',adelay=2s|2s[a].
            delay = if (audioMixerItem.startTime == 0) {
                if (TextUtils.isEmpty(padAudio)) "" else "[a]"
            } else {
                delay + "adelay=" + (audioMixerItem.startTime / 1000) + "s|" + (audioMixerItem.startTime / 1000) + "s[a]"
            }

            // The -map [a] and -filter_complex parts are added together, so a mapped label always
            // has a filter that defines it.
            val map = if (TextUtils.isEmpty(delay)) "" else "-map [a]"
            val filter = if (TextUtils.isEmpty(delay)) "" else "-filter_complex \"[0]" + padAudio + delay + "\""
            val command =
                "-i \"" + audioMixerItem.audio.url + "\" " + filter + " " + map + " \"" + outputFile + "\""
            Timber.d(command)

            // enableProcess gets the video duration in seconds and is called before execute;
            // disableProcess comes after it.
            enableProcess(video.duration.toFloat() / 1000)
            execute(command)
            disableProcess()
        }
    }
}
