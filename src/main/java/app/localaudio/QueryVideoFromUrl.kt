/*
 * Looks up one video by its exact file path, using a LocalVideoProvider's collection and resolver
 * on the IO dispatcher, and maps the first matching row to a Video. No cursor, no match, or a null
 * name or path gives null.
 */
package app.localaudio

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.MediaInfoSuspend
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The url argument must equal the stored DATA path exactly; unlike queryFolder's prefix LIKE, a
 * folder path matches nothing.
 */
suspend fun queryVideoFromUrl(context: LocalVideoProvider, url: String): Video? = withContext(Dispatchers.IO) {
    context.context.contentResolver.query(
        /* uri = */ context.contentUri,
        /* projection = */ arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
        ),
        /* selection = */ "${MediaStore.Video.Media.DATA} = ?",
        /* selectionArgs = */ arrayOf(url),
        /* sortOrder = */ null
    )?.use { c: Cursor ->
        val idIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        val displayIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        val pathIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        val durationIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        val dateAddedIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)

        // When several rows share the path, only the first in the provider's order is used.
        if (!c.moveToFirst()) return@use null;
        val id: Long = c.getLong(idIndex)
        val displayName: String = c.getString(displayIndex) ?: return@use null;
        val path: String = c.getString(pathIndex) ?: return@use null;
        val dateAdded = c.getInt(dateAddedIndex)
        val queriedDuration = c.getInt(durationIndex)
        // A stored duration of 0 is replaced by MediaInfoSuspend's reading of the file at path.
        val duration = queriedDuration.takeIf { it != 0 }
            ?: withContext(Dispatchers.IO, MediaInfoSuspend(path))
        val contentUri: Uri =
            ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        Video(
            id = id,
            uri = contentUri,
            path = path,
            name = displayName,
            duration = duration,
            dateAdded = dateAdded
        );
    }
}
