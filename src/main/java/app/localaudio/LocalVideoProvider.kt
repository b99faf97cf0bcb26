/*
 * Looks up videos in the platform media store and turns rows into Video models. Each query reads
 * the same five columns (ID, file path, display name, duration, date added), runs on the IO
 * dispatcher and closes its cursor through use. A stored duration of zero is replaced by
 * MediaInfoSuspend's result for the file path. contentUri is shared with the top-level query
 * functions.
 */
package app.localaudio

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.media.MediaInfoSuspend
import app.media.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

class LocalVideoProvider(val context: Context) {
    /**
     * Collection queried for videos: from Android 10 (API Q) the external volume's URI from
     * getContentUri, on older releases the fixed EXTERNAL_CONTENT_URI.
     */
    val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    else
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Returns an empty list when the resolver gives no cursor or no row matches; rows keep the
     * provider's default order, since no sort order is passed.
     */
    suspend fun queryFolder(folderPath: String): ArrayList<Video> = withContext(Dispatchers.IO) {
        Timber.d("query_folder: $folderPath");

        var videoList: ArrayList<Video> = arrayListOf();
        // The LIKE pattern is the folder path plus %, so it matches any path starting with it,
        // e.g. /sdcard/Movies also matches /sdcard/Movies/trip/a.mp4 and /sdcard/Movies2/b.mp4.
        context.contentResolver.query(
            /* uri = */ contentUri,
            /* projection = */ arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED),
            /* selection = */ "${MediaStore.Video.Media.DATA} LIKE ?",
            /* selectionArgs = */ arrayOf("$folderPath%"),
            /* sortOrder = */ null
        ).use { c: Cursor? ->
            if (c == null) return@use;
            // getColumnIndexOrThrow throws if a projected column is missing, which ends the whole
            // query instead of skipping a row.
            val pathIndex = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)

            val durationCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dateAddedColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            while (c.moveToNext()) {
                val id = c.getLong(idColumn);
                val dateAdded = c.getInt(dateAddedColumn);
                // Rows with no path or no display name are skipped rather than failing the list.
                val videoPath = c.getString(pathIndex) ?: continue;
                // File.extension is the text after the last dot and is compared case-sensitively,
                // so clip.flv is dropped but clip.FLV is kept.
                if (File(videoPath).extension in UNSUPPORTED_EXTENSIONS) continue;
                val videoName = c.getString(displayNameCol) ?: continue;
                val queriedDuration = c.getInt(durationCol);
                // A stored duration of 0 is treated as unknown and replaced by MediaInfoSuspend's
                // result for the file; any other stored value is used as is.
                val duration = queriedDuration.takeIf { it != 0 }
                    ?: withContext(Dispatchers.IO, MediaInfoSuspend(videoPath))
                // If the fallback also yields 0, the video is left out of the list.
                if (duration == 0) continue;
                val contentUri: Uri =
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                videoList.add(
                    Video(
                        id = id,
                        uri = contentUri,
                        path = videoPath,
                        name = videoName,
                        duration = duration,
                        dateAdded = dateAdded
                    )
                )
            }
        }
        Timber.d("query_folder: $videoList");
        return@withContext videoList;
    }

    companion object {
        val UNSUPPORTED_EXTENSIONS = arrayOf("flv", "wmv")
    }
    /**
     * Queries the given URI directly with no selection and reads only its first row; returns null
     * when there is no cursor, no row, or a null name or path.
     */
    suspend fun queryVideoFromUri(uri: Uri): Video? = withContext(Dispatchers.IO) {
        context.contentResolver.query(
            uri,
            arrayOf( // Projection (columns to return)
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_ADDED,
            ),
            null, // No selection
            null, // No selection args
            null  // No sort order
        )?.use { cursor ->
            // Get column indices
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
            val dateAddedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);

            if (cursor.moveToFirst()) {
                val id: Long = cursor.getLong(idColumn);
                val name = cursor.getString(nameColumn) ?: return@withContext null;
                val data: String = cursor.getString(dataColumn) ?: return@withContext null;
                val dateAdded = cursor.getInt(dateAddedColumn);
                val queriedDuration = cursor.getInt(durationColumn);
                val duration = queriedDuration.takeIf { it != 0 }
                    ?: withContext(Dispatchers.IO, MediaInfoSuspend(data))
                val contentUri: Uri =
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                // Create Video object with duration included
                return@withContext Video(
                    id = id,
                    uri = contentUri,
                    path = data,
                    name = name,
                    duration = duration,
                    dateAdded = dateAdded
                )
            }

        }
        // Reached when the cursor is null or has no rows.
        return@withContext null
    }
}
