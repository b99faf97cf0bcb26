/*
 * Rescales the audio of an audio item or of a video with FFmpeg and writes only that audio to a
 * file. Each run happens on the IO dispatcher, between enableProcess, which is given the length in
 * seconds, and disableProcess.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.model.Video
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChangeVolumeExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun changeAudioVolume(audioMixerItem: AudioMixerItem, outputFile: File) {
        withContext(Dispatchers.IO) {
            // The gain is volume divided by 100, so 100 gives 1 and keeps the loudness; amix with
            // a single input only relabels the stream, and mapping [a] keeps just the audio.
            val cmdTrim =
                "-i \"${audioMixerItem.audio.url}\" -filter_complex \"[0]volume=${audioMixerItem.volume / 100}[a0];[a0]amix=inputs=1[a]\" -map [a] \"${outputFile.absolutePath}\""
            Timber.d("changeAudioVolume: $cmdTrim")
            enableProcess(audioMixerItem.audio.duration / 1000f)
            execute(cmdTrim)
            disableProcess()
        }
    }

    suspend fun changeVideoVolume(video: Video, outputFile: File) {
        withContext(Dispatchers.IO) {
            // Applies the same filter to the video's own audio, so the output holds no video
            // stream.
            val cmdTrim =
                "-i \"${video.url}\" -filter_complex \"[0]volume=${video.volume / 100}[a0];[a0]amix=inputs=1[a]\" -map [a] \"${outputFile.absolutePath}\""
            Timber.d("changeAudioVolume: $cmdTrim")
            enableProcess(video.duration / 1000f)
            execute(cmdTrim)
            disableProcess()
        }
    }
}
