/*
 * Builds Audio records for the app's audio files, mostly from MediaStore's audio table and partly
 * from a direct walk of one fixed folder on external storage. Each query method asks the content
 * resolver for the same core columns (id, file path, display name, duration, date added). When
 * MediaStore reports a duration of 0, the method reads the real duration from the file with
 * MediaMetadataRetriever. loadAllAudios rebuilds the shared audios list and then calls scanFolder,
 * which relies on that list already holding the MediaStore rows so that files found on disk are
 * not added twice. The suspend methods move their work onto Dispatchers.IO, while getBitrate,
 * getAudioByUri and loadAllAudios block the calling thread.
 */
package app.localaudio

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.supereffect.musictovideo.videoeditor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.media.model.Audio
import app.media.model.AudioAlbum
import app.media.model.AudioArtist
import app.media.model.AudioFolder
import app.media.MediaStoreUtils
import app.media.model.OptionItem
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Holds the audios list between calls, so loadAllAudios and scanFolder share state through it; one
 * instance should not run loadAllAudios from two threads at once, because ArrayList is not
 * synchronized.
 */
class LocalAudioProvider(
    context: Context
) {


    private val context = context

    /**
     * Q and later address the external volume through getContentUri(VOLUME_EXTERNAL); older
     * releases use the fixed EXTERNAL_CONTENT_URI; queryAudioFromUrl, queryAudios and
     * loadAllAudios all query this URI.
     */
    private val contentUri: Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Filled only by loadAllAudios, which clears it first and returns this same instance, so
     * callers that keep the returned list see it change on the next call.
     */
    @JvmField val audios = ArrayList<Audio>()
    @JvmField val albums = ArrayList<AudioAlbum>()
    @JvmField val artists : ArrayList<AudioArtist> = ArrayList()

    @JvmField val folders: ArrayList<AudioFolder> = ArrayList()
    companion object {
        // Resolved once, when the companion object is first used, from the external storage root;
        // scanFolder walks it after the MediaStore query.
        private val musicDirectory = "${Environment.getExternalStorageDirectory().absolutePath}/Zing MP3"
    }

    /**
     * The folders and supported audio files of path (the storage root when empty), or null when
     * there are none; the listing is LocalAudioScanTask's.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadFiles(path: String): ArrayList<OptionItem>? =
        withContext(Dispatchers.IO, LocalAudioScanTask(path, null) as suspend CoroutineScope.() -> ArrayList<OptionItem>?)

    /**
     * Reads the bitrate from the file's metadata and returns 0 when anything fails, including a
     * missing tag (the !! throws and is caught) or text that is not a number; the retriever is
     * released in finally on every path.
     */
    fun getBitrate(path: String) : Int {
        val mmr = MediaMetadataRetriever()
        try {
            val uri = Uri.fromFile(File(path))
            mmr.setDataSource(context, uri)
            val bitrateString = mmr.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_BITRATE
            )
            return bitrateString!!.toInt()
        } catch (e: Exception) { } finally { mmr.release() }
        return 0
    }

    /**
     * Takes the first row of whatever the given URI returns, newest DATE_ADDED first, and yields
     * null when there is no row or the path or name is null; a duration that stays 0 after the
     * file fallback is still returned, unlike queryAudios and loadAllAudios.
     */
    fun getAudioByUri(uri : Uri) : Audio? {
        // Define the projection to specify which columns should be retrieved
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
        ) ?: return null

        cursor.use {

            val dataIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val idIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameIndex =
                it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationIndex =
                it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val dateAddedIndex =
                it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

            // The column lookups above come before this check, so a URI whose result lacks one of
            // the projected columns throws instead of returning null.
            if (!it.moveToFirst()) {
                it.close()
                return null
            }
            Timber.d("move to first")
            val id = it.getLong(idIndex)
            val url = it.getString(dataIndex)?:return null
            val filename = it.getString(nameIndex)?:return null
            val dateAdded = it.getInt(dateAddedIndex)
            var duration = it.getInt(durationIndex)

            // MediaStore can hold 0 for files it has not fully indexed, so the duration is read
            // from the file itself; if that also fails, duration keeps its 0.
            if (duration == 0) {
                val mmr = MediaMetadataRetriever()
                try {
                    mmr.setDataSource(url)
                    duration =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toInt() ?: 0
                } catch (e: Exception) {
                } finally {
                    mmr.release()
                }
            }

            // The returned URI is rebuilt from the row id against the external audio table,
            // whatever URI was passed in.
            val audioUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                id
            )
            return Audio(id, audioUri, url, filename, duration, dateAdded)
        }

    }

    /**
     * Finds the row whose DATA column equals url exactly, so a path that differs in case or
     * separators from the stored one yields null.
     */
    suspend fun queryAudioFromUrl(
        url: String,
    ): Audio? {
        return withContext(Dispatchers.IO) {

            // Define the projection to specify which columns should be retrieved
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED
            )

            val cx = context

            // The selection argument is bound to ?, so characters in url are matched literally
            // rather than read as SQL.
            val cursor = cx.contentResolver.query(
                contentUri,
                projection,
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(url),
                null
            ) ?: return@withContext null

            cursor.use {

                val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val displayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dateAddedIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

                if (!it.moveToFirst()) {
                    it.close()
                    return@withContext null
                }

                val id = cursor.getLong(idIndex)
                val displayName = cursor.getString(displayNameIndex)?:return@withContext null
                val uri = cursor.getString(dataIndex)?:return@withContext null
                val dateAdded = cursor.getInt(dateAddedIndex)
                var duration = cursor.getInt(durationIndex)

                // The nested withContext adds no thread switch, since the block already runs on
                // Dispatchers.IO; a failed read yields 0, and that 0 is kept in the result.
                if (duration == 0) {
                    duration = withContext(Dispatchers.IO) {
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(uri)
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toInt() ?: 0
                        } catch (e: Exception) {
                            0
                        } finally {
                            mmr.release()
                        }
                    }
                }

                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

                // This expression is the value of the use block and therefore the result of
                // withContext.
                Audio(
                    id,
                    contentUri,
                    uri,
                    displayName,
                    duration,
                    dateAdded
                )
            }
        }
    }



    /**
     * Returns a new list and leaves the shared audios field untouched; a null cursor gives an
     * empty list.
     */
    suspend fun queryAudios(folderPath :String) : ArrayList<Audio> {
        return withContext(Dispatchers.IO) {
            val audios = ArrayList<Audio>()
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.BOOKMARK
            )

            // The pattern is a plain prefix match on the stored path, so "/sdcard/Music" also
            // matches "/sdcard/Music2/a.mp3" as well as files in nested folders, and any % or _
            // inside folderPath acts as a wildcard.
            val cursor = context.contentResolver.query(
                contentUri,
                projection,
                "${MediaStore.Audio.Media.DATA} LIKE ?",
                arrayOf("$folderPath%"),
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            ) ?: return@withContext audios
            cursor.use{
                val pathIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dateAddedIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                val bookmarkIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)


                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val path = it.getString(pathIndex)?:continue
                    // Rows whose path fails the MediaStoreUtils extension check are skipped before
                    // any metadata is read.
                    if(!MediaStoreUtils.isSupportedAudioFile(path)) continue
                    val filename = it.getString(nameIndex)?:continue
                    val dateAdded = it.getInt(dateAddedIndex)
                    // BOOKMARK is read as a string and used as the image value; it is set on the
                    // Audio only when the column is not null.
                    val image = it.getString(bookmarkIndex)

                    var duration = it.getInt(durationIndex)

                    if (duration == 0) {
                        duration = withContext(Dispatchers.IO) {
                            val mmr = MediaMetadataRetriever()
                            try {
                                mmr.setDataSource(path)
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    ?.toInt() ?: 0
                            } catch (e: Exception) {
                                0
                            } finally {
                                mmr.release()
                            }
                        }
                    }

                    // Rows whose duration is still 0 after the file fallback are left out of the
                    // result.
                    if(duration == 0) {
                        continue
                    }

                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    val audio = Audio(
                        id,
                        uri,
                        path,
                        filename,
                        duration,
                        dateAdded
                    )

                    if(image != null) {
                        audio.apply {
                            this.image = image
                        }
                    }
                    audios.add(audio)
                }
            }
            audios
        }
    }


    /**
     * Runs on the calling thread and does disk and resolver work, so it belongs off the main
     * thread.
     */
    fun loadAllAudios(): ArrayList<Audio> {

        val cx = context
        // Clearing first keeps repeated calls from piling up duplicates; if the query later
        // throws, the catch below returns whatever was added before the failure.
        audios.clear()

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
        var cursor: Cursor? = null

        try {
            cursor = cx.contentResolver.query(
                contentUri,
                projection,
                null,
                null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            ) ?: return audios

            cursor.use {
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val nameIndex =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val durationIndex =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dateAddedIndex =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

                val albumIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
                val artistIndex =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)

                val imageIndex =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.BOOKMARK)


                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val url = it.getString(dataIndex)?:continue
                    if(!MediaStoreUtils.isSupportedAudioFile(url)) continue

                    val filename = it.getString(nameIndex)?:continue
                    val dateAdded = it.getInt(dateAddedIndex)
                    var duration = it.getInt(durationIndex)

                    // Unlike the suspend methods, this fallback runs inline on the current thread,
                    // once for each row whose duration is 0.
                    if (duration == 0) {
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(url)
                            duration =
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    ?.toInt() ?: 0
                        } catch (e: Exception) {
                        } finally {
                            mmr.release()
                        }
                    }
                    if(duration == 0) {
                        continue
                    }
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // Missing album or artist tags become the localized unknown string, and a null
                    // image becomes an empty string, so these Audio fields never hold null.
                    val album = it.getString(albumIndex) ?: cx.getString(R.string.unknown)
                    val artist = it.getString(artistIndex) ?: cx.getString(R.string.unknown)
                    val image = it.getString(imageIndex)?:""
                    val audio = Audio(
                        id,
                        uri,
                        url,
                        filename,
                        duration,
                        dateAdded,
                        album,
                        artist,
                        image, 1024
                    )
                    audios.add(audio)
                }
            }
            // The disk scan runs only after every MediaStore row is in audios, because scanFolder
            // skips any path already present there; files found on disk go into a separate list
            // and are appended at the end, after the newest-first MediaStore rows.
            val localMusics = ArrayList<Audio>()
            scanFolder(localMusics, File(musicDirectory))
            audios.addAll(localMusics)
        }
        catch (e : Exception) {
            e.printStackTrace()
        }

        return audios
    }

    // Recursively collects supported audio files that are not already known from MediaStore
    private fun scanFolder(musics : ArrayList<Audio>, file : File) {
        // listFiles returns null for a path that is missing, unreadable or not a directory, so
        // such a folder adds nothing and does not throw.
        val subFiles = file.listFiles()?.filter { it.isDirectory }
        // Subfolders are walked before the files of the current folder, so files in deeper folders
        // come first in musics.
        subFiles?.forEach { f ->
            scanFolder(musics, f)
        }
        val files = file.listFiles()
        files?.forEach { f ->
            if(f.isFile && MediaStoreUtils.isSupportedAudioFile(f.absolutePath)&& f.absolutePath !in this.audios.map { it.url }) {
                val audioFile = File(f.absolutePath)
                val url = Uri.fromFile(audioFile)
                val retriever = MediaMetadataRetriever()
                // Here -1 marks a failed read, whereas the MediaStore paths use 0; a file whose
                // metadata reports a duration of 0 is therefore still added.
                val duration = try {
                    retriever.setDataSource(context, Uri.fromFile(audioFile))
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toInt() ?: -1
                } catch (e: Exception) {
                    -1
                } finally {
                    retriever.release()
                }
                if(duration != -1) {
                    musics.add(Audio(-1L, url, f.absolutePath, f.name, duration))
                }
            }
        }
    }

}
