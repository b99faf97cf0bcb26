/*
 * Looks up one video by its media-store ID, using the collection and resolver of a
 * LocalVideoProvider on the IO dispatcher, and maps the first matching row to a Video. The result
 * is null when the resolver returns no cursor, no row matches, or the row lacks a name or path.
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
 * The id string is bound as the selection argument, so it is compared with the _ID column rather
 * than spliced into the query text.
 */
suspend fun queryVideoFromId(context: LocalVideoProvider, id: String): Video? = withContext(Dispatchers.IO) {
    context.context.contentResolver.query(
        /* uri = */ context.contentUri,
        /* projection = */ arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
        ),
        /* selection = */ "${MediaStore.Video.Media._ID} = ?",
        /* selectionArgs = */ arrayOf(id),
        /* sortOrder = */ null
    )?.use { c: Cursor ->
        val idIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
        val displayIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
        val pathIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
        val durationIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        val dateAddedIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)

        if (!c.moveToFirst()) return@use null;
        val id: Long = c.getLong(idIndex)
        // Date added is read as a Long here and narrowed with toInt when the Video is built.
        val dateAdded = c.getLong(dateAddedIndex)
        val displayName: String = c.getString(displayIndex) ?: return@use null;
        val path: String = c.getString(pathIndex) ?: return@use null;

        val queriedDuration = c.getInt(durationIndex)
        // A stored duration of 0 falls back to MediaInfoSuspend on the file path.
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
            dateAdded = dateAdded.toInt()
        );
    }
}
