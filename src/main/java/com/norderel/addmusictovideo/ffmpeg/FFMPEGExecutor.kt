/*
 * Runs mobile-ffmpeg commands on the IO dispatcher and reports through LiveData. execute posts
 * FFmpeg's return code to executeResult, and while enableProcess is on, the statistics callback
 * posts percent done to progress. Subclasses call enableProcess, then execute, then
 * disableProcess, because the callback is set on the static Config.
 */
package com.norderel.addmusictovideo.ffmpeg

import androidx.lifecycle.MutableLiveData
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

abstract class FFMPEGExecutor {
    val executeResult = MutableLiveData<Int>()
    val progress = MutableLiveData<Int>()
    var currentCommand: String = ""

    fun cancel() {
        FFmpeg.cancel()
    }

    fun disableProcess() {
        Config.enableStatisticsCallback(null)
    }

    fun enableProcess(duration: Float) {
        Config.enableStatisticsCallback { newStatistics ->
            val newProgress = (newStatistics.time) / (1000 * duration)
            if (newProgress >= 1) return@enableStatisticsCallback
            val progressValue = (newProgress * 100).roundToInt()
            progress.postValue(progressValue)
        }
    }

    suspend fun execute(command: String) {
        withContext(Dispatchers.IO) {
            currentCommand += command
            executeResult.postValue(FFmpeg.execute(command))
        }
    }

    /** Runs the arguments as given, each one whole, so a path in them needs no quoting. */
    suspend fun execute(arguments: Array<String>) {
        withContext(Dispatchers.IO) {
            currentCommand += arguments.joinToString(" ")
            executeResult.postValue(FFmpeg.execute(arguments))
        }
    }
}
