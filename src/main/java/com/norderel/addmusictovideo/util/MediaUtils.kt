/*
 * Reads media metadata through MediaMetadataRetriever, checks audio extensions, sets the default
 * ringtone and registers files in the MediaStore. Each metadata reader catches its own failures,
 * releases the retriever in finally and returns a fallback: the localized unknown string, 0 or a
 * 0x0 Resolution. The three writeTag functions share one sequence. They return null under scoped
 * storage, for a missing file or for a duration of 0 or less. Otherwise they build a ContentValues
 * row, update the row whose path matches or insert a new one, then read the entry back through
 * LocalAudioProvider or LocalVideoProvider.
 */
package com.norderel.addmusictovideo.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.CutAudioInfo
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Resolution
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.provider.LocalVideoProvider

import java.io.File

import timber.log.Timber

object MediaUtils {
    /**
     * Raw MediaStore column names, used both as ContentValues keys and in the path = ? selections
     * below.
     */
    val SONG_ID = "_id"
    const val SONG_FILEPATH = "_data"
    val SONG_TITLE = "title"
    const val SONG_DURATION = "duration"
    val SONG_ARTIST = "artist"
    val SONG_ARTIST_ID = "artist_id"
    val SONG_ALBUM = "album"
    val SONG_ALBUM_ID = "album_id"
    val SONG_YEAR = "year"
    val SONG_TRACK_NO = "track"
    val SONG_DATE_ADDED = "date_added"
    val SONG_DATE_MODIFIED = "date_modified"
    val SONG_SIZE = "_size"
    val SONG_MIME_TYPE = "mime_type"
    const val MP3 = ".mp3"
    const val M4A = ".m4a"
    const val AAC = ".aac"
    const val WAV = ".wav"
    val SONG_IS_MUSIC = "is_music"
    val SONG_IS_ALARM = "is_alarm"
    val SONG_IS_RINGTONE = "is_ringtone"
    /**
     * Resolved from App.instance() once, when MediaUtils is first accessed, so the text stays in
     * the language current at that moment.
     */
    private val unknown = App.instance().getString(R.string.unknown)

    val SONG_BOOKMARK = "bookmark"

    /**
     * Dot-prefixed lowercase extensions that isMusicFile compares exactly, so case matters.
     */
    private val MUSIC_TYPE = arrayListOf(
        ".mp3", ".wma", ".wav", ".ra", ".ram", ".rm", ".mid",
        ".ogg", ".m4a", ".flac", ".aiff", ".midi", ".aac",
        ".mtm", ".umx", ".mo3", ".ota"
    )

    private val BITRATES = arrayListOf(320000, 256000, 192000, 128000, 96000)

    /**
     * Gives bits per second, or 0 when the file can't be read, the key is absent (the !! throws
     * and is caught) or the text isn't an integer.
     */
    private fun getBitrate(path: String, context: Context): Int {
        var bitrate = 0
        try {
            val mmr = MediaMetadataRetriever()
            val uri = Uri.fromFile(File(path))
            mmr.setDataSource(context, uri)
            val bitrateString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            bitrate = Integer.parseInt(bitrateString!!)
        } catch (e: Exception) {
        }

        return bitrate
    }

    /**
     * Drops everything from the last dot, so "my.song.mp3" gives "my.song". The name must contain
     * a dot, because lastIndexOf returns -1 otherwise and substring(0, -1) throws.
     */
    private fun getFileName(fileName: String): String {
        val pos = fileName.lastIndexOf(".")
        return fileName.substring(0, pos)
    }

    /**
     * Takes a file path; a null album tag or any failure while opening or reading yields the
     * unknown string, and release runs inside runCatching so an error there can't replace the
     * result.
     */
    fun getFileAlbumName(str: String): String {
        val mmr = MediaMetadataRetriever()
        var album: String?
        try {
            mmr.setDataSource(str)
            album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            if (album == null) album = unknown
        } catch (e: Exception) {
            album = unknown
        } finally {
            runCatching { mmr.release() }
        }

        // Every path through the try has assigned a non-null value by this point.
        return album!!
    }

    /**
     * Same fallback scheme as getFileAlbumName, applied to the artist tag.
     */
    fun getFileArtist(str: String): String {
        val mmr = MediaMetadataRetriever()
        var artist: String?
        try {
            mmr.setDataSource(str)
            artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            if (artist == null) artist = unknown
        } catch (e: Exception) {
            artist = unknown
        } finally {
            runCatching { mmr.release() }
        }

        return artist!!
    }

    /**
     * Returns milliseconds, or 0 when the file is unreadable or lacks the key; the writeTag
     * functions treat 0 as unusable media.
     */
    fun getFileDuration(filePath: String): Long {
        var duration: Long = 0
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(filePath)
            val durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = durationStr!!.toLong()
        } catch (e: Exception) {
        } finally {
            runCatching { metaRetriever.release() }
        }

        return duration
    }

    /**
     * A missing width or height becomes 0 through the "0" default, and any exception gives
     * Resolution(0, 0); finally still releases the retriever after either return.
     */
    fun getResolutionVideo(file: File): Resolution {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val width = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: "0").toInt()
            val height = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: "0").toInt()
            return Resolution(width, height)
        } catch (exception: Exception) {
            return Resolution(0, 0)
        } finally {
            runCatching { mediaMetadataRetriever.release() }
        }
    }

    /**
     * Compares the text from the last dot onward: "tune.flac" gives ".flac" and matches,
     * "tune.MP3" gives ".MP3" and does not, and a dot only in a folder name yields something like
     * ".d/tune", which matches nothing.
     */
    fun isMusicFile(path: String): Boolean {
        if (!path.contains(".")) return false

        val extension = path.substring(path.lastIndexOf("."))
        for (item in MUSIC_TYPE) {
            if (extension.contentEquals(item)) {
                return true
            }
        }
        return false
    }

    /**
     * Any exception while building the URI or writing the setting is printed, and then no toast is
     * shown.
     */
    fun setAsRingtoneAction(context: Context, audio: Audio) {
        try {
            // On Android 10 and later the collection comes from getContentUri("external"), on
            // earlier versions from EXTERNAL_CONTENT_URI, and audio.id is appended as the last
            // path segment.
            val uri = Uri.withAppendedPath(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    MediaStore.Audio.Media.getContentUri("external")
                else
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.id.toString()
            )
            Timber.d("setAsRingtoneAction: $uri")
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri)
            val message = context.getString(R.string.set_as_ringtone_result, audio.name)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers a cut audio file whose music, alarm and ringtone flags come from cutAudioInfo.
     */
    suspend fun writeTagForAudio(context: Context, path: String, cutAudioInfo: CutAudioInfo): Audio? {
        // The media store is only written directly without scoped storage
        if (ExternalFileUtils.isScopedStorage()) return null

        val file = File(path)
        if (!file.exists()) return null

        val duration = getFileDuration(path)
        // This also covers unreadable files, since getFileDuration returns 0 on any failure.
        if (duration <= 0) return null

        // The MediaStore date columns hold seconds, so 12,345 ms becomes 12.
        val timeInSecond = System.currentTimeMillis() / 1000

        val values = ContentValues()
        values.put(SONG_DURATION, duration)
        values.put(SONG_TITLE, file.name)
        values.put(SONG_DATE_ADDED, timeInSecond)
        values.put(SONG_DATE_MODIFIED, timeInSecond)
        values.put(SONG_SIZE, file.length())
        values.put(SONG_MIME_TYPE, "audio/*")
        values.put(SONG_FILEPATH, path)
        values.put(SONG_IS_MUSIC, cutAudioInfo.musicTag)
        values.put(SONG_IS_ALARM, cutAudioInfo.alarmTag)
        values.put(SONG_IS_RINGTONE, cutAudioInfo.ringtoneTag)

        val contentResolver = context.contentResolver
        // The query only tests whether a row with this exact path exists; its columns are never
        // read.
        val cursor = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            "$SONG_FILEPATH = ?",
            arrayOf(path),
            null
        )
        if (cursor != null && cursor.count > 0) {
            contentResolver.update(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values,
                "$SONG_FILEPATH = ?",
                arrayOf(path)
            )
        } else {
            val url = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            // Sends a media scanner broadcast for the URI that insert returned.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, url))
        }
        cursor?.close()

        // The result comes from re-reading the path after the write, not from the values just
        // stored.
        val audioProvider = LocalAudioProvider(context)
        return audioProvider.queryAudioFromUrl(path)
    }

    /**
     * Same flow as the CutAudioInfo overload but without category flags; an online song's image
     * name goes into the bookmark column only when it is non-empty.
     */
    suspend fun writeTagForAudio(context: Context, path: String, song: OnlineSong? = null): Audio? {
        // The media store is only written directly without scoped storage
        if (ExternalFileUtils.isScopedStorage()) return null

        val file = File(path)
        if (!file.exists()) return null

        val duration = getFileDuration(path)
        if (duration <= 0) return null

        val timeInSecond = System.currentTimeMillis() / 1000

        val values = ContentValues()
        values.put(SONG_DURATION, duration)
        values.put(SONG_TITLE, file.name)
        values.put(SONG_DATE_ADDED, timeInSecond)
        values.put(SONG_DATE_MODIFIED, timeInSecond)
        values.put(SONG_SIZE, file.length())
        values.put(SONG_MIME_TYPE, "audio/*")
        values.put(SONG_FILEPATH, path)
        if (song != null && song.image.isNotEmpty()) {
            values.put(SONG_BOOKMARK, song.image)
        }

        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            "$SONG_FILEPATH = ?",
            arrayOf(path),
            null
        )
        if (cursor != null && cursor.count > 0) {
            contentResolver.update(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values,
                "$SONG_FILEPATH = ?",
                arrayOf(path)
            )
        } else {
            val url = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, url))
        }
        cursor?.close()

        val audioProvider = LocalAudioProvider(context)
        return audioProvider.queryAudioFromUrl(path)
    }

    suspend fun writeTagForVideo(context: Context, path: String): Video? {
        // The media store is only written directly without scoped storage
        if (ExternalFileUtils.isScopedStorage()) return null

        val file = File(path)
        if (!file.exists()) return null

        val duration = getFileDuration(path)
        if (duration <= 0) return null

        val timeInSecond = System.currentTimeMillis() / 1000

        val values = ContentValues()
        values.put(MediaStore.Video.Media.DURATION, duration)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeInSecond)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeInSecond)
        values.put(MediaStore.Video.Media.SIZE, file.length())
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
        values.put(MediaStore.Video.Media.DATA, path)

        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            null,
            "${MediaStore.Video.Media.DATA} = ?",
            arrayOf(path),
            null
        )
        if (cursor != null && cursor.count > 0) {
            Timber.d("update")
            contentResolver.update(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values,
                "${MediaStore.Video.Media.DATA} = ?",
                arrayOf(path)
            )
        } else {
            val url = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, url))
            Timber.d("insert")
        }
        cursor?.close()

        val videoProvider = LocalVideoProvider(context)
        return videoProvider.queryVideoFromUrl(path)
    }
}
