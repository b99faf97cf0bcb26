/*
 * Reads videos from the Android MediaStore and turns each row into a Video, with file path,
 * display name, duration and date added, plus a content URI built from the row's _ID. Query
 * methods share one projection and one rule: when the stored duration is 0, the file is probed
 * through Utils.queryDuration. getFileFromUri is the entry point for picked URIs: Google Drive
 * content is copied into app-internal storage, and other URIs are reduced to an id and sent to
 * queryVideoFromId. queryAlbums groups every usable video into a "recent" album plus one album per
 * folder, while queryFolder lists one folder. The suspend methods switch to Dispatchers.IO;
 * deleteVideo runs on the caller's thread.
 */
package com.norderel.addmusictovideo.provider

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.extension.isGoogleDrive
import com.norderel.addmusictovideo.extension.makeVideoFromInternalFile
import com.norderel.addmusictovideo.model.Album
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.Utils
import com.norderel.addmusictovideo.util.internalFile
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds only the application context and the collection URI, so it can be shared between callers.
 */
class LocalVideoProvider @Inject constructor(@ApplicationContext private val context: Context) {

    companion object {
        /**
         * Matches the last path segment after the final slash; replacing it with "" leaves the
         * directory with its trailing slash, e.g. "/storage/emulated/0/DCIM/a.mp4" becomes
         * "/storage/emulated/0/DCIM/".
         */
        private const val NAME_VIDEO_REGEX = "[^/]+$"
        /**
         * Matches the text after the last colon, e.g. "/document/video:42" yields "42"; with no
         * colon the whole string matches.
         */
        private const val ID_VIDEO_REGEX = "[^:]+$"
    }

    /**
     * From Android Q on, the volume-based URI for VOLUME_EXTERNAL is used; older releases use
     * EXTERNAL_CONTENT_URI. Content URIs handed out in Video objects and in deleteVideo still use
     * EXTERNAL_CONTENT_URI directly.
     */
    private val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Takes the second-to-last segment, which for a file path is its folder: "/a/DCIM/x.mp4"
     * splits into ["", "a", "DCIM", "x.mp4"], size 4, index 2 gives "DCIM". The path needs at
     * least one slash or the index is out of range.
     */
    private fun getAlbumNameFromPath(path: String): String {
        val list = path.split("/")
        return list[list.size - 2]
    }

    /**
     * Looks up one row by _ID. Null is returned when the resolver gives no cursor, the result is
     * empty, or the title or path is null.
     */
    private suspend fun queryVideoFromId(id: String): Video? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED
        )
        val query = collection
        val queryString = MediaStore.Video.Media._ID + " = ?"
        val args = arrayOf(id)

        val cursor = context.contentResolver
            .query(query, projection, queryString, args, null) ?: return@withContext null

        cursor.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dateAddedColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)

            if (!c.moveToFirst()) return@withContext null

            val videoId = c.getLong(idColumn)
            val dateAdded = c.getLong(dateAddedColumn)
            val videoTitle = c.getString(displayNameColumn) ?: return@withContext null
            val videoPath = c.getString(urlColumn) ?: return@withContext null

            // Unlike the list queries, the video is returned even if the probe also yields 0.
            var durationVal = c.getInt(durationColumn)
            if (durationVal == 0) {
                durationVal = Utils.queryDuration(videoPath)
            }

            val contentUri: Uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoId
            )
            // DATE_ADDED is read as a Long and narrowed with toInt(), while the other methods read
            // it with getInt.
            Video(videoId, contentUri, videoPath, videoTitle, durationVal, dateAdded.toInt())
        }
    }

    /**
     * Removes the MediaStore row for video.id and then deletes the file at each returned DATA
     * path. True means no SecurityException escaped the query, delete or notify calls; a null
     * cursor or a failed file delete still returns true.
     */
    fun deleteVideo(video: Video): Boolean {
        val projection = arrayOf(BaseColumns._ID, MediaStore.Video.Media.DATA)
        // The id is written into the selection text as "_id IN (<id>)" instead of being passed as
        // a selection argument.
        val selection = StringBuilder()
        selection.append(BaseColumns._ID + " IN (")
        selection.append(video.id)
        selection.append(")")
        try {
            val c = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection.toString(),
                null,
                null
            )
            c?.use { it.apply {
                // The row is deleted from MediaStore first; the file paths are then read from the
                // cursor opened before that delete.
                context.contentResolver.delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    selection.toString(),
                    null
                )

                moveToFirst()
                while (!isAfterLast) {
                    // Index 1 is the DATA column, per the projection above.
                    val name = c.getString(1)
                    try {
                        val fdelete = File(name)
                        // The boolean result of delete() is not checked. Each catch still calls
                        // moveToNext so the loop ends; File(null) throws NullPointerException for
                        // a null path.
                        fdelete.delete()
                        moveToNext()
                    } catch (ex: SecurityException) {
                        moveToNext()
                    } catch (ex: NullPointerException) {
                        Log.e("MusicUtils", "Failed to find file $name")
                        moveToNext()
                    }
                }
                close()
            } }
            // Tells observers registered on the media authority that its content changed.
            context.contentResolver.notifyChange(Uri.parse("content://media"), null)
            return true
        } catch (ignored: SecurityException) {
        }
        return false
    }

    suspend fun getFileFromUri(uri: Uri): Video? = withContext(Dispatchers.IO) {
        // Drive URIs are copied byte for byte into the internal folder, and the Video is built
        // from that copy by makeVideoFromInternalFile.
        if (uri.isGoogleDrive()) {
            val fileName = File(Utils.getFileName(context, uri)).name
            // File(...).name keeps only the last segment; empty, "." and ".." are rejected so the
            // target is a file inside internalFile(context) and not the folder or its parent.
            if (fileName.isEmpty() || fileName == "." || fileName == "..") {
                return@withContext null
            }
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return@withContext null

            inputStream.use {
                val availableSize = inputStream.available()
                val bis = BufferedInputStream(inputStream)
                // copy the bundled file to the folder to make the path file for easily accessing.
                val fileTarget = File(internalFile(context), fileName)
                // Initiate the destination file
                val bos = BufferedOutputStream(FileOutputStream(fileTarget, false))
                bos.use {
                    // available() is only an estimate of what can be read without blocking, so it
                    // only sizes the buffer, capped at DEFAULT_BUFFER_SIZE; the loop still reads
                    // until -1. When it reports 0, DEFAULT_BUFFER_SIZE is used so the buffer is
                    // never empty.
                    val buff = ByteArray(
                        if (availableSize > 0) minOf(availableSize, DEFAULT_BUFFER_SIZE)
                        else DEFAULT_BUFFER_SIZE
                    )
                    var len = bis.read(buff)
                    // Write to destination file
                    while (len != -1) {
                        bos.write(buff, 0, len)
                        len = bis.read(buff)
                    }
                    bos.flush()
                    bos.close() // close the BufferedOutputStream
                }
                bis.close() // close the BufferedInputStream

                fileTarget.makeVideoFromInternalFile()
            }
        } else {
            // Other URIs are reduced to the text after the last colon of the absolute path, used
            // as a MediaStore _ID: "/document/video:42" queries id "42". Without a colon the whole
            // absolute path is passed as the id, and a null path returns null.
            val input = uri.path ?: return@withContext null
            val inputString = File(input).absolutePath
            ID_VIDEO_REGEX.toRegex().find(inputString)?.let {
                queryVideoFromId(it.value)
            }
        }
    }

    /**
     * Returns an empty list when no video qualifies; otherwise the first album is the "recent" one
     * holding every video, newest first, followed by one album per folder.
     */
    suspend fun queryAlbums(): ArrayList<Album> = withContext(Dispatchers.IO) {
        val videos = ArrayList<Video>()
        val cursor: Cursor?
        val albums = ArrayList<Album>()
        val folders: HashSet<String> = HashSet()
        val projection = arrayOf(
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED
        )
        // Sorting by date_added DESC is what gives the recent album and each folder album
        // newest-first order.
        cursor = context.contentResolver
            .query(collection, projection, null, null, "date_added DESC")

        cursor?.use { c ->
            val urlId: Int = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val id: Int = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val displayNameCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val durationCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val dateAddedCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)

            while (c.moveToNext()) {
                val videoId: Long = c.getLong(id)

                // Rows with a null path or name are skipped. The folder is recorded before the
                // name check, so a folder may come only from skipped rows; its filtered list is
                // then empty and no album is added.
                val videoPath: String = c.getString(urlId) ?: continue
                folders.add(videoPath.replace(NAME_VIDEO_REGEX.toRegex(), ""))

                val displayName: String = c.getString(displayNameCol) ?: continue
                var durationVal: Int = c.getInt(durationCol)
                if (durationVal == 0) {
                    durationVal = Utils.queryDuration(videoPath)
                }
                // Videos whose duration is still 0 after probing are left out of every album.
                if (durationVal != 0) {
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoId
                    )
                    videos.add(
                        Video(
                            videoId,
                            contentUri,
                            videoPath,
                            displayName,
                            durationVal,
                            c.getInt(dateAddedCol)
                        )
                    )
                }
            }
            c.close()
        }
        if (videos.size > 0) {
            val all: String = context.getString(R.string.recent)
            albums.add(Album(all, videos))
            // folders is a HashSet, so the order of folder albums after "recent" is unspecified.
            // filterTo keeps the date-descending order inside each album.
            for (folderName: String in folders) {
                val list = videos.filterTo(ArrayList()) { video ->
                    folderName == video.url.replace(NAME_VIDEO_REGEX.toRegex(), "")
                }
                if (list.isNotEmpty()) {
                    // The album is named after the last folder segment, so two folders both ending
                    // in "Camera" give two albums with the same name.
                    albums.add(Album(getAlbumNameFromPath(list[0].url), list))
                }
            }
        }
        albums
    }

    /**
     * Matches rows whose DATA path starts with folderPath, so subfolders are included, and
     * "/a/DCIM" also matches "/a/DCIM2/x.mp4". A % or _ in folderPath acts as a LIKE wildcard. No
     * sort order is given, and zero-duration videos are dropped as in queryAlbums.
     */
    suspend fun queryFolder(folderPath: String): ArrayList<Video> = withContext(Dispatchers.IO) {
        Timber.d("query_folder: $folderPath")

        val videos = ArrayList<Video>()
        val cursor: Cursor?
        val projection = arrayOf(
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED
        )

        cursor = context.contentResolver
            .query(
                collection, projection, "_data LIKE ?", arrayOf("$folderPath%"), null
            )
        cursor?.use { c ->

            val urlCol: Int = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)
            val idCol: Int = c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val titleCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val durationCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val dateAddedCol: Int =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)

            while (c.moveToNext()) {
                val videoID: Long = c.getLong(idCol)
                val dateAdded: Int = c.getInt(dateAddedCol)

                val videoUrl: String = c.getString(urlCol) ?: continue
                val videoTitle: String = c.getString(titleCol) ?: continue

                var durationVal: Int = c.getInt(durationCol)
                if (durationVal == 0) {
                    durationVal = Utils.queryDuration(videoUrl)
                }
                if (durationVal != 0) {
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoID
                    )
                    videos.add(
                        Video(
                            videoID, contentUri, videoUrl, videoTitle, durationVal, dateAdded
                        )
                    )
                }
            }
            c.close()
        }
        Timber.d("query_folder: $videos")
        videos
    }

    /**
     * Queries the given URI itself and uses only its first row; null comes back for no cursor, no
     * rows, or a null title or path.
     */
    suspend fun queryVideoFromUri(uri: Uri): Video? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED
        )
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
            ?: return@withContext null

        cursor.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dateAddedColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)

            if (!c.moveToFirst()) return@withContext null

            val videoId = c.getLong(idColumn)
            val videoTitle = c.getString(displayNameColumn) ?: return@withContext null
            val videoPath = c.getString(urlColumn) ?: return@withContext null
            val dateAdded = c.getInt(dateAddedColumn)

            var durationVal = c.getInt(durationColumn)
            if (durationVal == 0) {
                durationVal = Utils.queryDuration(videoPath)
            }
            val contentUri: Uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoId
            )
            Video(videoId, contentUri, videoPath, videoTitle, durationVal, dateAdded)
        }
    }

    /**
     * Finds a video by exact DATA path match within collection; when several rows share the path,
     * only the first is used.
     */
    suspend fun queryVideoFromUrl(path: String): Video? = withContext(Dispatchers.IO) {
        val args = arrayOf(path)
        val projection = arrayOf(
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION,
            MediaStore.Video.VideoColumns.DATE_ADDED
        )
        val queryString = MediaStore.Video.Media.DATA + " = ?"
        val cursor = context.contentResolver.query(
            collection, projection, queryString, args,
            null
        ) ?: return@withContext null

        cursor.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val displayNameColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val durationColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val dateAddedColumn =
                c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)

            if (!c.moveToFirst()) return@withContext null

            val videoId = c.getLong(idColumn)
            val videoTitle = c.getString(displayNameColumn) ?: return@withContext null
            val videoPath = c.getString(urlColumn) ?: return@withContext null
            val dateAdded = c.getInt(dateAddedColumn)

            var durationVal = c.getInt(durationColumn)
            // As in queryVideoFromUri, a duration still 0 after probing is kept, not filtered out.
            if (durationVal == 0) {
                durationVal = Utils.queryDuration(videoPath)
            }
            val contentUri: Uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoId
            )
            Video(videoId, contentUri, videoPath, videoTitle, durationVal, dateAdded)
        }
    }
}
