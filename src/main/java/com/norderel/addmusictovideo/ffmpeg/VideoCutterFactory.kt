/*
 * Cuts a media file between two times with ffmpeg, either re-encoding or copying streams. Each
 * method builds an argument array, stores its joined form in the shared command field, logs it,
 * and hands it to FFmpegCmd.exec with the cut's length in microseconds. The native callbacks are
 * forwarded to the caller's OnExecCmdListener, and success passes back outputFile. Both methods
 * run on the IO dispatcher.
 */
package com.norderel.addmusictovideo.ffmpeg

import Jni.FFmpegCmd
import Jni.OnEditorListener
import com.norderel.addmusictovideo.firebase.FirebaseEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object VideoCutterFactory {

    /**
     * Holds the most recent command from either method; each call overwrites it, so concurrent
     * cuts can leave another call's text here.
     */
    var command: String = ""
    /**
     * Re-encodes the range; startTime and endTime are given to -ss and -to as plain numbers, which
     * ffmpeg reads as seconds.
     */
    suspend fun cutFromTo(
        startTime: Int,
        endTime: Int,
        originFile: File,
        outputFile: File,
        bitrate: Int,
        onExecCmdListener: OnExecCmdListener
    ) {
        withContext(Dispatchers.IO) {
            val listCmd = mutableListOf<String>()
            // -y lets ffmpeg overwrite an existing output file without asking.
            listCmd.add("-y")
            listCmd.add("-i")
            listCmd.add(originFile.absolutePath)
            // -ss is placed after -i, so it applies to the output and ffmpeg seeks by decoding
            // from the start of the input.
            listCmd.add("-ss")
            listCmd.add("$startTime")
            listCmd.add("-to")
            listCmd.add("$endTime")

            // A bitrate of zero or less leaves -b:a out, so ffmpeg chooses its own audio bitrate.
            if (bitrate > 0) {
                listCmd.add("-b:a")
                listCmd.add("$bitrate")
            }

            listCmd.add(outputFile.absolutePath)
            val cmd = listCmd.toTypedArray()
            command = cmd.joinToString(" ")
            FirebaseEvent.logCrashCutVideo("cutReEncoding", command, false)
            Timber.d("cut_video_in: ${cmd.joinToString(" ")}")
            // The duration is seconds times 1000000. For example, 5 to 20 gives 15000000. The
            // subtraction is done in Int before it becomes Long.
            FFmpegCmd.exec(cmd, (endTime - startTime) * 1000000L, object : OnEditorListener {
                // The listener's Boolean is returned to the native side unchanged.
                override fun onSuccess(): Boolean {
                    return onExecCmdListener.onSuccess(outputFile)
                }

                override fun onFailure() {
                    onExecCmdListener.onFailure()
                }

                override fun onProgress(progress: Float) {
                    onExecCmdListener.onProgress(progress)
                }
            })
        }
    }

    /**
     * Has the same range and bitrate handling as cutFromTo, but adds -c copy.
     */
    suspend fun withoutReEncodeCutFromTo(
        startTime: Int,
        endTime: Int,
        originFile: File,
        outputFile: File,
        bitrate: Int,
        onExecCmdListener: OnExecCmdListener
    ) {
        withContext(Dispatchers.IO) {
            val listCmd = mutableListOf<String>()
            listCmd.add("-y")
            listCmd.add("-i")
            listCmd.add(originFile.absolutePath)
            listCmd.add("-ss")
            listCmd.add("$startTime")
            listCmd.add("-to")
            listCmd.add("$endTime")

            if (bitrate > 0) {
                listCmd.add("-b:a")
                listCmd.add("$bitrate")
            }

            // -c copy copies streams instead of encoding them.
            listCmd.add("-c")
            listCmd.add("copy")
            listCmd.add(outputFile.absolutePath)
            val cmd = listCmd.toTypedArray()
            command = cmd.joinToString(" ")
            // This is logged under its own label, so the two cut modes can be told apart in the
            // crash log.
            FirebaseEvent.logCrashCutVideo("withoutReEncodeCutFromTo", command, false)
            Timber.d(cmd.joinToString(" "))
            FFmpegCmd.exec(cmd, (endTime - startTime) * 1000000L, object : OnEditorListener {
                override fun onSuccess(): Boolean {
                    return onExecCmdListener.onSuccess(outputFile)
                }

                override fun onFailure() {
                    onExecCmdListener.onFailure()
                }

                override fun onProgress(progress: Float) {
                    onExecCmdListener.onProgress(progress)
                }
            })
        }
    }
}
