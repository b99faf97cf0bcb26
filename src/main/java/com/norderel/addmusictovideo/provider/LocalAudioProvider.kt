/*
 * Reads the device's audio library from MediaStore and turns each row into an Audio model, then
 * regroups those results in memory by album, artist and parent folder. Most queries run on
 * Dispatchers.IO, project a fixed set of columns, fall back to Utils.queryDuration when the stored
 * duration is 0, and build a content URI from the row id. Single-track lookups accept a MediaStore
 * id, a content URI or an absolute path, and a Google Drive URI is first copied into the app's
 * internal folder. Other helpers read a file's bitrate, list a directory's direct children, and
 * delete a track's row and file. The grouping methods take the list that queryAudios returns
 * instead of querying again, so callers load once and then regroup.
 */
package com.norderel.addmusictovideo.provider

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.extension.isGoogleDrive
import com.norderel.addmusictovideo.extension.makeAudioFromInternalFile
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.AudioAlbum
import com.norderel.addmusictovideo.model.AudioArtist
import com.norderel.addmusictovideo.model.AudioFolder
import com.norderel.addmusictovideo.model.DirData
import com.norderel.addmusictovideo.util.Bitrate
import com.norderel.addmusictovideo.util.MediaUtils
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
 * Holds only the application context, injected by Hilt, so one instance can outlive any screen;
 * storage is reached through its ContentResolver, MediaMetadataRetriever or java.io.File.
 */
class LocalAudioProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * On API 29 and later the external volume's audio table is read through getContentUri, and
     * older releases use the legacy constant. Most queries read this table, but every content URI
     * this class builds for an Audio uses EXTERNAL_CONTENT_URI.
     */
    private val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Returns every qualifying track, newest first by DATE_ADDED. A null cursor gives an empty
     * list, not null. A row is dropped when its path or display name is null, when its duration is
     * still 0 after the file fallback, or when MediaUtils.isMusicFile rejects the path.
     */
    suspend fun queryAudios(): ArrayList<Audio> = withContext(Dispatchers.IO) {
        val songs = arrayListOf<Audio>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.BOOKMARK
        )
        val cursor = context.contentResolver.query(
            collection,
            projection,
            null, null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        ) ?: return@withContext songs

        cursor.use { c ->
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val albumColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val imageColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)

            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                // continue skips only this row, and the loop goes on with the next one.
                val url = c.getString(urlColumn) ?: continue
                val name = c.getString(nameColumn) ?: continue
                val addedDate = c.getInt(dateColumn)
                var duration = c.getInt(durationColumn)
                // Some rows store 0 as the duration, so the length is read from the file itself; a
                // second 0 means the file could not be measured, and the row is skipped below.
                if (duration == 0) {
                    duration = Utils.queryDuration(url)
                }
                if (duration == 0) continue
                // The id is appended to the table URI, so id 42 gives the table URI ending in /42,
                // which can be opened through the resolver without a file path.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )
                // A missing album or artist becomes the localized unknown label, so the grouping
                // methods always get a non-null key, and untagged tracks share one group.
                val album = c.getString(albumColumn) ?: context.getString(R.string.unknown)
                val artist = c.getString(artistColumn) ?: context.getString(R.string.unknown)
                // The BOOKMARK column is read into image, and a null becomes an empty string, so
                // Audio.image is never null on this path.
                val image = c.getString(imageColumn) ?: ""
                if (MediaUtils.isMusicFile(url)) {
                    songs.add(
                        Audio(
                            id = id,
                            contentUri = contentUri,
                            url = url,
                            name = name,
                            duration = duration,
                            addedDate = addedDate,
                            albumName = album,
                            artist = artist,
                            image = image
                        )
                    )
                }
            }
        }

        return@withContext songs
    }




    /**
     * Deletes the MediaStore row with this id and then the file at each path the cursor returned.
     * It returns false only when a SecurityException escapes the query, delete or notify;
     * otherwise it returns true, even when no row matched.
     */
    fun deleteAudioFromDevice(id: Long): Boolean {
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA)
        // The id is a Long joined into an IN clause, so only a number reaches the SQL text; the
        // same selection serves both the query and the delete.
        val selection = MediaStore.Audio.Media._ID + " IN (" + id + ")"

        try {
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null
            )
            cursor?.use { cursor ->
                context.contentResolver.delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, null
                )

                cursor.moveToFirst()

                while (!cursor.isAfterLast) {
                    val path = cursor.getString(1)
                    // Each failure only advances the cursor, so one unreadable or null path does
                    // not stop the remaining files from being deleted.
                    try {
                        File(path).delete()
                        cursor.moveToNext()
                    } catch (se: SecurityException) {
                        cursor.moveToNext()
                    } catch (npe: NullPointerException) {
                        Timber.e("Failed to find file $path")
                        cursor.moveToNext()
                    }

                }
                cursor.close()
            }
            context.contentResolver.notifyChange(
                Uri.parse("content://media"), null
            )

            return true
        } catch (e: SecurityException) {
            return false
        }
    }

    /**
     * Looks up one track by its MediaStore id, passed as a bound selection argument. It returns
     * null when the cursor is null or no row matches. Name and url are taken as stored, and the
     * duration falls back to the file, without the zero-duration filter that queryAudios applies.
     */
    private suspend fun queryAudioFromId(id: String): Audio? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
        )
        val selection = "${MediaStore.Audio.Media._ID} = ?"
        val selectionArgs =
            arrayOf(id)

        val cursor = context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            null
        ) ?: return@withContext null

        return@withContext cursor.use { c ->
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

            if (!c.moveToFirst()) return@use null

            val id = c.getLong(idColumn)
            val name = c.getString(nameColumn)
            val url = c.getString(urlColumn)
            val addedDate = c.getInt(dateColumn)
            var duration = c.getInt(durationColumn)
            if (duration == 0) {
                duration = Utils.queryDuration(url)
            }
            val contentUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
            )
            // Album, artist and image are not projected here, so those Audio fields keep whatever
            // defaults the model defines.
            Audio(
                id = id,
                contentUri = contentUri,
                url = url,
                name = name,
                duration = duration,
                addedDate = addedDate,
            )
        }
    }

    companion object {
        /**
         * Matches the run of characters after the last colon, so "/document/audio:1234" yields
         * "1234"; a path with no colon matches as a whole.
         */
        private const val ID_AUDIO_REGEX = "[^:]+$"
    }

    /**
     * Reads the bitrate metadata of the file at path. Any failure, including a missing key that
     * makes the !! throw, returns 0, and the retriever is released in every case.
     */
    fun getBitrate(path: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            val bitrate: String?
            retriever.setDataSource(context, Uri.fromFile(File(path)))
            bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            bitrate!!.toInt()
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * Walks fixed tiers from highest to lowest, keeps each tier whose value the file's bitrate
     * reaches, and stops once three are kept. For a file between B192kbs and B256kbs the result is
     * B192kbs, B128kbs and B96kbs, and B32kbs is never checked. With a bitrate of 0, only tiers
     * whose value is at most 0 would qualify.
     */
    fun listBitrate(path: String): ArrayList<Bitrate> {
        val bitrate = getBitrate(path)
        val bitrates = ArrayList<Bitrate>()
        arrayOf(
            Bitrate.B320kbs,
            Bitrate.B256kbs,
            Bitrate.B192kbs,
            Bitrate.B128kbs,
            Bitrate.B96kbs,
            Bitrate.B32kbs
        ).forEach {
            if (bitrate >= it.value) {
                bitrates.add(it)
            }
            if (bitrates.size == 3) {
                return bitrates
            }
        }
        return bitrates
    }


    /**
     * Resolves a picked URI to an Audio. For a URI that is not on Google Drive, the id after the
     * last colon of its path is looked up in MediaStore; a null path, no regex match or no row
     * gives null. A Drive URI is copied into internal storage, and the model is built from that
     * copy.
     */
    suspend fun getFileFromUri(uri: Uri): Audio? = withContext(Dispatchers.IO) {
        if (!uri.isGoogleDrive) {
            return@withContext uri.path?.let {
                val idAudio =
                    ID_AUDIO_REGEX.toRegex().find(File(it).absolutePath)?.value ?: return@withContext null
                queryAudioFromId(idAudio)
            }
        }

        // Copy the Google Drive file into internal storage before reading it
        val iStream = context.contentResolver.openInputStream(uri) ?: return@withContext null
        // available() only estimates the bytes readable without blocking. Here it sizes the read
        // buffer below, and DEFAULT_BUFFER_SIZE is used when it reports 0.
        val inputData = iStream.available()
        val inputStream = BufferedInputStream(iStream)
        // File(...).name keeps only the last path segment of the reported display name, so a
        // separator inside it cannot select a subfolder.
        val fileName = File(Utils.getFileName(context, uri)).name
        val outFile = File(context.internalFile(), fileName)
        // Compares the target's canonical parent with the internal folder. If they differ, for
        // example because the name resolves through a link, the copy is abandoned. iStream is
        // closed by hand because the use block below has not started yet.
        if (outFile.canonicalFile.parentFile?.canonicalPath != outFile.parentFile?.canonicalPath) {
            iStream.close()
            return@withContext null
        }
        inputStream.use {
            // Opened with append set to false, so a file of the same name left by an earlier copy
            // is overwritten, not extended.
            BufferedOutputStream(FileOutputStream(outFile, false)).use { outStream ->
                var bufferSize: Int
                val bytes = ByteArray(if (inputData > 0) inputData else DEFAULT_BUFFER_SIZE)
                bufferSize = inputStream.read(bytes)
                // read returns -1 at end of stream. Any positive count, including a partial
                // buffer, is written with that length, so stale bytes past it are never copied.
                while (bufferSize > -1) {
                    outStream.write(bytes, 0, bufferSize)
                    bufferSize = inputStream.read(bytes)
                }
                outStream.flush()
            }
        }
        return@withContext outFile.makeAudioFromInternalFile()


    }


    /**
     * Lists the direct children of path, or of the external storage root when path is empty.
     * Directories are always kept, and files only when MediaUtils.isMusicFile accepts the name.
     * listFiles gives null for a missing or unreadable directory, which leads to a null result
     * here, as does a directory with no matching entries.
     */
    suspend fun scanFileDir(path: String = ""): ArrayList<DirData>? = withContext(Dispatchers.IO) {
        val listFiles: Array<File>?
        val list = arrayListOf<DirData>()
        var root = File(Environment.getExternalStorageDirectory().absolutePath)
        listFiles = if (path.isNotEmpty()) {
            root = File(path)
            root.listFiles()
        } else {
            root.listFiles()
        }
        listFiles?.apply {
            for (f in this) {
                if (f.isDirectory) {
                    list.add(
                        DirData(
                            true, f.name, f.absolutePath
                        )
                    )
                } else {
                    if (MediaUtils.isMusicFile(f.name)) {
                        list.add(
                            DirData(
                                fileName = f.name, filePath = f.absolutePath
                            )
                        )
                    }
                }
            }
        }

        if (list.isNotEmpty()) {
            // Sorted by dirName; a single entry is left as it is.
            if (list.size > 1) list.sortBy { it.dirName }
            list
        } else {
            null
        }
    }


    /**
     * Groups tracks by album name in HashSet order, so the output order does not follow the input.
     * Each group keeps its tracks in input order and takes its artist from the first track, so an
     * album spanning several artists shows only that one. Every album name comes from some track,
     * so first() always has an element.
     */
    suspend fun scanAudioAlbum(audios: ArrayList<Audio>): ArrayList<AudioAlbum> = withContext(Dispatchers.IO) {
        val list = arrayListOf<AudioAlbum>()
        var albumData = arrayListOf<Audio>()
        val albumName = hashSetOf<String>()
        audios.forEach { song ->
            albumName.add(song.albumName)
        }

        albumName.forEachIndexed { index, album ->
            audios.forEach {
                if (album.contentEquals(it.albumName)) {
                    albumData.add(it)
                }
            }

            albumData.apply {
                list.add(
                    AudioAlbum(
                        albumName = album,
                        artist = first().artist,
                        songs = this
                    )
                )
                // A fresh list is assigned after each add, because the previous list now belongs
                // to the AudioAlbum and must not receive the next album's tracks.
                albumData = arrayListOf()
            }
        }

        list
    }



    /**
     * Groups tracks by artist in the same way, with one pass over all tracks for each distinct
     * artist, so the cost grows as artists times tracks. albumSize counts the distinct album names
     * among that artist's tracks: three tracks from albums A, A and B give 2.
     */
    suspend fun scanArtistAlbum(audios: ArrayList<Audio>): ArrayList<AudioArtist> = withContext(Dispatchers.IO) {
        val list = arrayListOf<AudioArtist>()
        var songData = arrayListOf<Audio>()
        val artistName = hashSetOf<String>()
        audios.forEach { song ->
            artistName.add(song.artist)
        }

        artistName.forEach { artist ->
            audios.forEach {
                if (artist.contentEquals(it.artist)) {
                    songData.add(it)
                }
            }

            songData.apply {
                val albums = hashSetOf<String>()
                forEach {
                    albums.add(it.albumName)
                }
                list.add(
                    AudioArtist(
                        artistName = artist, songs = this, albumSize = albums.size
                    )
                )
                // As in scanAudioAlbum, a new list replaces the one just handed to AudioArtist.
                songData = arrayListOf()
            }
        }

        list
    }



    /**
     * Buckets tracks by the name of their parent directory in a single pass, with one AudioFolder
     * per name, in HashMap key order.
     */
    suspend fun loadAudioFolder(audios: ArrayList<Audio>): ArrayList<AudioFolder> = withContext(Dispatchers.IO) {
        val list = arrayListOf<AudioFolder>()
        val mapSongs = hashMapOf<String, ArrayList<Audio>>()
        audios.forEach { song ->
            val folderNameAbsolutePath = song.url.split("/")
            // Takes the segment just before the file name, so "/storage/emulated/0/Music/a.mp3"
            // gives "Music". Grouping uses this name alone, so /a/Music and /b/Music fall into one
            // folder.
            val folderName = folderNameAbsolutePath[folderNameAbsolutePath.size - 2]
            val existingSongs = mapSongs[folderName]
            if (existingSongs == null) {
                mapSongs[folderName] = arrayListOf(song)
            } else {
                existingSongs.add(song)
            }
        }
        mapSongs.keys.forEach { folderName ->
            val songs = mapSongs[folderName]!!
            list.add(AudioFolder(folderName, songs))
        }

        list
    }

    /**
     * Returns a new list holding the same Audio instances in the same order. Changing the list
     * leaves the caller's list alone, but the items themselves are shared.
     */
    suspend fun scanOtherAudios(audios: ArrayList<Audio>): ArrayList<Audio> = withContext(Dispatchers.IO) {
        val list = arrayListOf<Audio>()
        audios.forEach { song ->
            list.add(song)
        }

        list
    }

    /**
     * Returns tracks whose stored path starts with folderPath, newest first. It skips rows with a
     * null path, a null name or a zero duration, as queryAudios does, but does not apply the
     * isMusicFile filter, and album and artist are not read.
     */
    suspend fun queryFolder(folderPath: String): ArrayList<Audio> = withContext(Dispatchers.IO) {
        val folders = arrayListOf<Audio>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.BOOKMARK
        )
        val selection = "${MediaStore.Audio.Media.DATA} LIKE ?"
        // The trailing % makes LIKE a prefix match, so "/Music" also matches paths under
        // "/Music2", and any % or _ inside folderPath also acts as a wildcard.
        val selectionArgs = arrayOf("$folderPath%")
        val cursor = context.contentResolver.query(
            collection, projection, selection, selectionArgs, "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        ) ?: return@withContext folders

        cursor.use { c ->
            val urlColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            val imageColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)

            while (c.moveToNext()) {
                val id = c.getLong(idColumn)
                val url = c.getString(urlColumn) ?: continue
                val name = c.getString(nameColumn) ?: continue
                val addedDate = c.getInt(dateColumn)
                val image = c.getString(imageColumn)
                var duration = c.getInt(durationColumn)
                if (duration == 0) {
                    duration = Utils.queryDuration(url)
                }
                if (duration == 0) continue
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )
                val song = Audio(
                    id = id,
                    contentUri = contentUri,
                    url = url,
                    name = name,
                    duration = duration,
                    addedDate = addedDate
                )
                // Only a non-null BOOKMARK value replaces the model's default image.
                image?.let {
                    song.image = it
                }
                folders.add(song)
            }
        }

        return@withContext folders
    }

    /**
     * Reads the given content URI directly and builds an Audio from its first row; with DATE_ADDED
     * DESC, that is the newest row when the URI covers several. A null cursor, an empty cursor, or
     * a null path or name on that row gives null.
     */
    suspend fun queryAudioFromUri(uri: Uri): Audio? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATE_ADDED
        )
        val cursor = context.contentResolver.query(
            uri,
            projection,
            null,
            null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        ) ?: return@withContext null

        return@withContext cursor.use { c ->
            // 1. Lấy các chỉ số cột
            val dataColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

            // 2. Kiểm tra có dữ liệu hay không
            if (c.moveToFirst()) {
                Timber.d("move to first")

                // 3. Lấy dữ liệu
                val id = c.getLong(idColumn)
                val url = c.getString(dataColumn) ?: return@use null
                val name = c.getString(nameColumn) ?: return@use null
                val addedDate = c.getInt(dateColumn)

                // Unlike queryAudios, this keeps a duration that is still 0 after the fallback
                // instead of rejecting the track.
                var duration = c.getInt(durationColumn)
                if (duration == 0) {
                    duration = Utils.queryDuration(url)
                }

                // 4. Tạo Content URI
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )

                Timber.d("id: $id")
                Timber.d("url: $url")
                Timber.d("name: $name")
                Timber.d("duration: $duration")
                Timber.d("contentUri: $contentUri")

                // Trả về object Audio
                Audio(
                    id = id,
                    contentUri = contentUri,
                    url = url,
                    name = name,
                    duration = duration,
                    addedDate = addedDate,
                )
            } else {
                null
            }
        }
    }


    /**
     * Finds the track whose DATA column equals path exactly, so a path that differs in case or in
     * how links resolve finds nothing and returns null. Name and path are used as stored, and the
     * duration falls back to the file when it is 0.
     */
    suspend fun queryAudioFromUrl(path: String): Audio? = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,        // 1. ID để tạo Content URI
            MediaStore.Audio.Media.DATA,       // 2. Đường dẫn file
            MediaStore.Audio.Media.DISPLAY_NAME, // 3. Tên file
            MediaStore.Audio.Media.DURATION,   // 4. Thời lượng
            MediaStore.Audio.Media.DATE_ADDED  // 5. Ngày thêm
        )

        val selection = "${MediaStore.Audio.Media.DATA} = ?"
        val selectionArgs = arrayOf(path)

        return@withContext context.contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            // 1. Lấy index cột
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

            // 2. Lấy dữ liệu và tạo đối tượng Audio
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(nameColumn)
                val data = cursor.getString(dataColumn)

                val addedDate = cursor.getInt(dateColumn)

                var duration = cursor.getInt(durationColumn)
                if (duration == 0) {
                    duration = Utils.queryDuration(data)
                }
                // Tạo Content URI
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )


                return@use Audio(
                    id = id,
                    contentUri = contentUri,

                    // url: Đường dẫn tuyệt đối (lấy từ cột DATA)
                    url = data,

                    name = name,
                    duration = duration,

                    addedDate = addedDate
                )
            }
            return@use null
        }
    }

}
