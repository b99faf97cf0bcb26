/*
 * Builds FFmpeg audio-mixing commands and runs them on the IO dispatcher. One overload scales a
 * single video's audio by its volume percentage. The other mixes the video's own audio with added
 * audio items, weights earlier inputs more heavily and trims the result to the video length. Both
 * run the command between enableProcess and disableProcess, passing the video duration divided by
 * 1000.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.model.Video
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MixFileExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun mixFile(
        video: Video,
        outputFile: File,
    ) {
        withContext(Dispatchers.IO) {
            var commend = ""
            commend += "-i \"${video.url}\" "
            var filter = "-filter_complex "

            // Volume is a percentage, so 50 becomes 0.5 in the volume filter.
            val volume = video.volume / 100.toFloat()
            filter += "\"[0]volume=${volume}[a0];"

            filter += "[a0]amix=inputs=1[a]\" -map [a] "
            commend += "$filter\"${outputFile.absolutePath}\""
            Timber.d("log_command: $commend")
            enableProcess(video.duration.toFloat() / 1000)
            execute(commend)
            disableProcess()
        }
    }

    suspend fun mixFile(
        audioMixerItems: ArrayList<AudioMixerItem>,
        video: Video,
        outputFile: File,
    ) {
        return withContext(Dispatchers.IO) {
            // The video's own audio track goes first, followed by the added audio items
            val audiosOut = ArrayList<AudioMixerItem>()
            // The list must not be empty, because its first item is copied as a template for the
            // video's own track.
            audiosOut.add(audioMixerItems[0].copy(audio = audioMixerItems[0].audio.copy(url = video.url), volume = video.volume, duration = video.duration))
            audiosOut.addAll(audioMixerItems)

            var commend = ""
            var filter = "-filter_complex \""
            var amix = ""
            var volumeAudio: Float = 0.toFloat()
            audiosOut.forEachIndexed { index, audio ->
                commend += "-i \"${audio.audio.url}\" "
                if (index == 0) {
                    // Weights start at the input count plus one and drop by 0.6 for each later
                    // input. With the video and two items, the weights are 4, 3.4 and 2.8.
                    volumeAudio = (audiosOut.size + 1 - index).toFloat()
                } else {
                    volumeAudio -= 0.6f
                }
                Timber.d("volume_audio: $volumeAudio")
                Timber.d("volume_audio index: $index")
                val volume = (audio.volume / 100.toFloat()) * volumeAudio
                filter += "[$index]volume=${volume}[a$index];"
                amix += "[a$index]"
            }

            // -t uses integer division, so 12500 becomes 12.
            amix += "amix=inputs=${audiosOut.size}[a]\" -map [a] -t ${video.duration / 1000} "
            commend += "$filter$amix\"${outputFile.absolutePath}\""
            Timber.d("log_command: $commend")
            enableProcess(video.duration.toFloat() / 1000)
            execute(commend)
            disableProcess()
        }
    }
}
