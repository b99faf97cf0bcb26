/*
 * Concatenates audio files into one output with an ffmpeg concat filtergraph. The first method
 * joins the given files once, and the second repeats one item's audio and trims the result to the
 * item's duration. Both build the command as a list, join it with spaces, and run it between
 * enableProcess and disableProcess.
 */
package com.norderel.addmusictovideo.ffmpeg

import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MergeAudioExecutor @Inject constructor() : FFMPEGExecutor() {

    suspend fun mergeAudios(files: ArrayList<File>, outputFile: File, duration: Float) {
        withContext(Dispatchers.IO) {
            val cmd = mutableListOf<String>()
            val filters = StringBuilder()
            // Each file becomes one -i input, and its label [index:a:0] selects that input's first
            // audio stream.
            files.forEachIndexed { index, _ ->
                filters.append("[$index:a:0]")
                cmd.add("-i")
                cmd.add("\"${files[index].absolutePath}\"")
            }
            // With three files the graph is "[0:a:0][1:a:0][2:a:0]concat=n=3:v=0:a=1[outa]",
            // producing audio only.
            filters.append("concat=n=${files.size}:v=0:a=1[outa]")
            cmd.add("-filter_complex")
            cmd.add("\"${filters}\"")
            cmd.add("-map")
            cmd.add("[outa]")
            cmd.add("\"${outputFile.absolutePath}\"")
            Timber.d(cmd.joinToString(" "))
            enableProcess(duration)
            execute(cmd.joinToString(" "))
            disableProcess()
        }
    }

    suspend fun mergeAudiosForEditVideo(audioMixerItem: AudioMixerItem, outputFile: File) {
        withContext(Dispatchers.IO) {
            // repeat the audio until it covers the item's duration

            val files = mutableListOf<File>()
            val audio = audioMixerItem.audio
            // Times are in milliseconds. The loop adds copies until their summed length reaches
            // the item duration. For example, a 10000 ms item with a 4000 ms audio gets three
            // copies (starting at 0, 4000 and 8000), which is 12000 ms in total.
            var time = 0
            while (time < audioMixerItem.duration) {
                files.add(File(audio.url))
                time += audio.duration
            }

            val cmd = mutableListOf<String>()
            val filters = StringBuilder()
            files.forEachIndexed { index, _ ->
                filters.append("[$index:a:0]")
                cmd.add("-i")
                cmd.add("\"${files[index].absolutePath}\"")
            }
            filters.append("concat=n=${files.size}:v=0:a=1[outa]")
            cmd.add("-filter_complex")
            cmd.add("\"${filters}\"")
            cmd.add("-map")
            cmd.add("[outa]")
            // This trims the joined copies to the item length in seconds, so the 12000 ms example
            // is cut at 10.0.
            cmd.add("-t ${audioMixerItem.duration / 1000f}")
            cmd.add("\"${outputFile.absolutePath}\"")
            Timber.d(cmd.joinToString(" "))
            enableProcess(audioMixerItem.duration / 1000f)
            execute(cmd.joinToString(" "))
            disableProcess()
        }
    }
}
