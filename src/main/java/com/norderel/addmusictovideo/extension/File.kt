/*
 * Builds Audio and Video models for a local file, each with id -1, a file Uri, the absolute path,
 * the name, a queried duration and the current time in seconds. Both functions suspend, so callers
 * need a coroutine.
 */
package com.norderel.addmusictovideo.extension

import android.net.Uri

import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.Utils

import java.io.File

suspend fun File.makeAudioFromInternalFile(): Audio {
    val uri = Uri.fromFile(this)
    val absolutePath = this.absolutePath
    val duration = Utils.queryDuration(absolutePath)
    return Audio(
        -1,
        uri,
        absolutePath,
        this.name,
        duration,
        (System.currentTimeMillis() / 1000).toInt()
    )
}

suspend fun File.makeVideoFromInternalFile(): Video {
    val uri = Uri.fromFile(this)
    val absolutePath = this.absolutePath
    val duration = Utils.queryDuration(absolutePath)
    return Video(
        -1,
        uri,
        absolutePath,
        this.name,
        duration,
        (System.currentTimeMillis() / 1000).toInt()
    )
}
