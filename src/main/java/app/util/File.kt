/*
 * Builds a Video for a file on disk. The duration comes from MediaInfoSuspend, run on
 * Dispatchers.IO and cast to Int, so a non-Int result throws ClassCastException.
 */
package app.util

import android.net.Uri
import app.media.MediaInfoSuspend
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun File.makeVideoFromInternalFile(): Video {
    val uri = Uri.fromFile(this)
    val uriPath = absolutePath
    val duration = withContext(
        Dispatchers.IO,
        MediaInfoSuspend(uriPath)
    ) as Int
    val absolutePath = absolutePath
    val name = name
    val currentTime = System.currentTimeMillis()
    // The last field is the current time in whole seconds, so 5,999 ms becomes 5.
    return Video(
        -1,
        uri,
        absolutePath,
        name,
        duration,
        (currentTime / 1000).toInt()
    )
}
