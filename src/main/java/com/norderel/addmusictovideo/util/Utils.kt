/*
 * Stateless helpers for building output file names that do not collide, reading names, durations
 * and frame rates from media, formatting a duration for display, and showing or hiding the soft
 * keyboard. The name builders start from either the current time or a cleaned source name with a
 * tag chosen by the save folder. They then probe the target folder with File.exists, adding "(1)",
 * "(2)" and so on until no file matches. They return the File without creating it. The suspend
 * queries run on Dispatchers.IO, and the media readers return 0 when reading fails.
 */
package com.norderel.addmusictovideo.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.norderel.addmusictovideo.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suppresses the lint range check on the getColumnIndex result that getFileName passes to
 * getString.
 */
@SuppressLint("Range")
object Utils {

    /**
     * Gives the fallback extension when a path has no usable one. The when has no else branch, so
     * it must list every MediaType value.
     */
    private fun getExtension(mediaType: MediaType): String {
        return when (mediaType) {
            MediaType.IMAGE -> Extension.PNG.value
            MediaType.MUSIC -> Extension.MP3.value
            MediaType.MOVIE -> Extension.MP4.value
        }
    }

    /**
     * Limits only the cleaned base name in createUniqueFile; the tag, the counter and the
     * extension are added after the cut.
     */
    const val MAXIMUM_FILENAME_LENGTH = 160

    /**
     * Folders not listed here get an empty tag, so createUniqueFile then puts just "_" in front of
     * the name.
     */
    private fun getTagName(context: Context, saveDir: Dir): String {
        return when (saveDir) {
            Dir.VIDEO_CUTTER_DIR -> context.getString(R.string.cut_video)
            Dir.AUDIO_CUTTER_DIR -> context.getString(R.string.cut_audio)
            Dir.VIDEO_TO_AUDIO_DIR -> context.getString(R.string.video_to_audio)
            Dir.VIDEO_MERGE_DIR -> context.getString(R.string.merge_video)
            Dir.AUDIO_MERGE_DIR -> context.getString(R.string.merge_audio)
            Dir.ADD_AUDIO_TO_VIDEO_DIR -> context.getString(R.string.add_music_to_video)
            Dir.ADD_AUDIO_TO_IMAGE_DIR -> context.getString(R.string.add_music_to_photo)
            else -> ""
        }
    }

    /**
     * The base name is the current time, formatted as a month abbreviation, day, and 12-hour time
     * with dots and AM/PM, so two calls in the same second need the "(n)" suffix to differ.
     */
    fun createInternalUniqueFile(extension: String): File {
        val fileName =
            SimpleDateFormat("MMM dd, hh.mm.ss a", Locale.US).format(Date())
        var file: File
        var pos = 0
        var name = fileName + extension
        file = File(InternalFile.filesDir, name)
        while (file.exists()) {
            pos++
            name = "$fileName($pos)$extension"
            file = File(InternalFile.filesDir, name)
        }
        return file
    }

    /**
     * Worked example with tag T and name "T_clip(2).mp4": the tag is removed, giving
     * "clip(2).mp4"; the ".mp4" is removed, giving "clip(2)"; the counter is stripped, giving
     * "clip". The result is "T_clip" plus the given extension, or "T_clip(1)" and so on if that
     * file already exists.
     */
    fun Context.createUniqueFile(name: String, extension: String, saveDir: Dir): File {
        var tag = getTagName(this, saveDir)
        tag += "_"
        // replace removes every occurrence of the tag, not only a leading one.
        var fileName = name.replace(tag, "")

        if (name.lastIndexOf(".") != -1) {
            // The extension is taken from the original name, and every occurrence of that text is
            // removed from the working name.
            val fileExtension = name.substring(name.lastIndexOf( "."))
            fileName = fileName.replace(fileExtension, "")
        }
        // strip a trailing "(n)" counter and characters not allowed in file names
        fileName = fileName.replace(Regex("\\(\\d+\\)$|['~`|\\\\?*<\":>.]"), "")
        // Cuts by UTF-16 characters, so a name of 200 characters keeps its first 160.
        if (fileName.length > MAXIMUM_FILENAME_LENGTH) {
            fileName = fileName.substring(0, MAXIMUM_FILENAME_LENGTH)
        }
        var pos = 0
        var file: File

        var createFileName = tag + fileName + extension
        file = File(saveDir.getDir(), createFileName)
        while (file.exists()) {
            pos++
            createFileName = "$tag$fileName($pos)$extension"
            file = File(saveDir.getDir(), createFileName)
        }
        return file
    }

    fun Context.createUniqueName(name: String, extension: String, saveDir: Dir): String {
        return createUniqueFile(name, extension, saveDir).name
    }

    const val MICROSECOND = 1000 * 1000

    /**
     * The input is treated as tenths of a second. For 7345: the last digit is 5, 734 % 60 is 14
     * seconds, and 734 / 60 is 12 minutes, giving "12:14.5". For 615 the result is "01:01.5".
     */
    fun getDurationDisplayFromMSecond(mSecond: Int): String {
        val mDurationM: Int = mSecond % 10
        val mDurationS: Int = mSecond / 10 % 60
        val mDurationP: Int = mSecond / 10 / 60
        return if (mDurationP < 10)
            String.format(
                "%02d:%02d.%d",
                mDurationP,
                mDurationS,
                mDurationM
            ) else String.format("%d:%02d.%d", mDurationP, mDurationS, mDurationM)
    }

    fun getExportName(extension: Extension): String {
        return SimpleDateFormat("MMM dd, hh.mm.ss a", Locale.US).format(Date()) + extension.value
    }

    fun getExportName(extension: String): String {
        return SimpleDateFormat("MMM dd, hh.mm.ss a", Locale.US).format(Date()) + extension
    }

    /**
     * No dot, or a dot before the last slash as in "/a.b/c", means the path has no extension, so
     * the default for the media type is used.
     */
    fun getExportNameFromPath(path: String, mediaType: MediaType): String {
        if (path.lastIndexOf(".") <= path.lastIndexOf("/")) {
            return getExportName(getExtension(mediaType))
        }
        val extension = path.substring(path.lastIndexOf("."))
        // Extensions shorter than three characters, dot included, such as "." or ".a", fall back
        // to the default; ".ts" is kept.
        if (extension.length < 3) {
            return getExportName(getExtension(mediaType))
        }
        return getExportName(extension)
    }

    /**
     * Same rules as getExportNameFromPath, but returns only the extension.
     */
    fun getExtensionFromPath(path: String, mediaType: MediaType): String {
        if (path.lastIndexOf(".") <= path.lastIndexOf("/")) {
            return getExtension(mediaType)
        }
        val extension = path.substring(path.lastIndexOf("."))
        if (extension.length < 3) {
            return getExtension(mediaType)
        }
        return extension
    }

    /**
     * For content Uris, uses DISPLAY_NAME from the first row of the query. When that is absent, or
     * for other schemes, it uses the text after the last "/" in the Uri path.
     */
    suspend fun getFileName(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (cursor != null && it!!.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        result
    }

    /**
     * Returns the duration metadata, which Android reports in milliseconds. Any failure gives 0,
     * including a missing key, where the !! throws, and text that is not a number.
     */
    suspend fun queryDuration(path: String): Int {
        return withContext(Dispatchers.IO) {
            try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                } finally {
                    retriever.release()
                }
            } catch (ex: Exception) {
                0
            }
        }
    }

    /**
     * Returns the frame rate of the first video track that declares one, skipping video tracks
     * without the key. It returns 0 if none does or if reading fails. The finally block releases
     * the extractor even after the early return.
     */
    fun getFrameRateVideo(path: String): Int {
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(path)
            val numTracks = mediaExtractor.trackCount
            for (i in 0 until numTracks) {
                val format = mediaExtractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)!!
                if (mime.startsWith("video/")) {
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        return format.getInteger(MediaFormat.KEY_FRAME_RATE)
                    }
                }
            }
            return 0
        } catch (e: Exception) {
            return 0
        } finally {
            mediaExtractor.release()
        }
    }

    /**
     * "/x/song.mp3" gives "song". If there is no dot, or the last dot comes before the last slash,
     * substring throws, and the current epoch milliseconds are returned as the name.
     */
    fun getNameFile(path: String): String {
        return try {
            val start = path.lastIndexOf("/") + 1
            val end = path.lastIndexOf(".")
            path.substring(start, end)
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
    }

    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // With nothing focused, it takes the token of a new View that is not attached to any
        // window.
        inputMethodManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken, 0
        )
    }

    fun hideSoftKeyboard(view: View) {
        // Hides only if the view accepts focus. HIDE_IMPLICIT_ONLY leaves the keyboard open when
        // the user opened it explicitly.
        if (view.requestFocus()) {
            val inputMethodManager = view.context.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun isDevMode(context: Context): Boolean {
        // A missing setting counts as 0, meaning off.
        return Settings.Secure.getInt(context.applicationContext.contentResolver, Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
    }

    fun isScopeStorage(): Boolean {
        // True from Android 10 (API 29) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only when the view takes focus.
        if (view.requestFocus()) {
            val imm = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
