package app.localaudio

import android.net.Uri
import app.media.model.Video

/**
 * Video's constructor under the argument names the queries here use.
 */
fun Video(id: Long, uri: Uri, path: String, name: String, duration: Int, dateAdded: Int): Video =
    Video(id, uri, path, name, duration, dateAdded)
