/*
 * Builds the app's folder locations on shared external storage: relative path strings under the
 * standard Music and Movies folders, and File getters for each feature folder. Every File getter
 * picks its parent from directoryMusic or directoryVideo, whose layout depends on isScopedStorage,
 * and then tries to create the folder before returning it. Nothing is cached, so each read
 * rebuilds the path and calls mkdirs again.
 */
package com.norderel.addmusictovideo.util

import android.os.Build
import android.os.Environment

import java.io.File

object ExternalFileUtils {
    /**
     * These paths are relative to the shared-storage root. For example, "Music" +
     * "/AddMusicToVideo" + "/Downloaded Music" gives "Music/AddMusicToVideo/Downloaded Music". The
     * constants below are const vals and so are inlined at compile time, which lets them be used
     * before they are declared.
     */
    val DOWNLOADED_MUSIC_RELATIVE_PATH =
        Environment.DIRECTORY_MUSIC + APP_DIR + DOWNLOADED_MUSIC_DIR
    val DOWNLOADED_EFFECT_RELATIVE_PATH =
        Environment.DIRECTORY_MUSIC + APP_DIR + DOWNLOADED_MUSIC_EFFECT_DIR

    val CUT_AUDIO_RELATIVE_PATH: String =
        Environment.DIRECTORY_MUSIC + APP_DIR + AUDIO_CUT_DIR
    val CUT_VIDEO_RELATIVE_PATH: String =
        Environment.DIRECTORY_MOVIES + APP_DIR + VIDEO_CUT_DIR

    val ADD_AUDIO_TO_IMAGE_RELATIVE_PATH: String =
        Environment.DIRECTORY_MOVIES + APP_DIR + ADD_AUDIO_TO_IMAGE_DIR

    val TEMP_AUDIO_STORAGE_PATH =
        Environment.DIRECTORY_MUSIC + APP_DIR + TEMP_DIR

    /**
     * From API 30 the app folder sits inside Music. On older versions it sits directly in the
     * storage root, and directoryVideo resolves to that same folder, so music and video feature
     * folders share one parent there.
     */
    private val directoryMusic: File
        get() = if (isScopedStorage) {
            File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_MUSIC + APP_DIR
            )
        } else {
            File(Environment.getExternalStorageDirectory(), APP_DIR)
        }

    private val directoryVideo: File
        get() = if (isScopedStorage) {
            File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_MOVIES + APP_DIR
            )
        } else {
            File(Environment.getExternalStorageDirectory(), APP_DIR)
        }

    val downloadedMusicDir: File
        get() {
            val musicDir = File(directoryMusic, DOWNLOADED_MUSIC_DIR)
            // mkdirs returns false when the folder already exists or cannot be made, and that
            // triggers one more attempt. The File is returned either way, so callers cannot assume
            // it exists.
            if (!musicDir.mkdirs()) {
                musicDir.mkdirs()
            }
            return musicDir
        }

    val downloadedEffectDir: File
        get() {
            val musicDir = File(directoryMusic, DOWNLOADED_MUSIC_EFFECT_DIR)
            if (!musicDir.mkdirs()) {
                musicDir.mkdirs()
            }
            return musicDir
        }

    /**
     * Same create-then-return steps, under directoryMusic with AUDIO_CUT_DIR.
     */
    val dormeTixDir: File
        get() {
            val cutDir = File(directoryMusic, AUDIO_CUT_DIR)
            if (!cutDir.mkdirs()) {
                cutDir.mkdirs()
            }
            return cutDir
        }

    val cyreZaDir: File
        get() {
            val mergeDir = File(directoryMusic, AUDIO_MERGE_DIR)
            if (!mergeDir.mkdirs()) {
                mergeDir.mkdirs()
            }
            return mergeDir
        }


    /**
     * Uses directoryVideo as its parent.
     */
    val videoMergeDir: File
        get() {
            val mergeDir = File(directoryVideo, VIDEO_MERGE_DIR)
            if (!mergeDir.mkdirs()) {
                mergeDir.mkdirs()
            }
            return mergeDir
        }

    val pelroLinDir: File
        get() {
            val pelroLinDir = File(directoryMusic, VIDEO_TO_AUDIO_DIR)
            if (!pelroLinDir.mkdirs()) {
                pelroLinDir.mkdirs()
            }
            return pelroLinDir
        }

    /**
     * Built under directoryMusic, unlike addAudioToImageDir, which uses directoryVideo.
     */
    val addAudioToVideoDir: File
        get() {
            val addAudioToVideoDir = File(directoryMusic, ADD_AUDIO_TO_VIDEO_DIR)
            if (!addAudioToVideoDir.mkdirs()) {
                addAudioToVideoDir.mkdirs()
            }
            return addAudioToVideoDir
        }

    val addAudioToImageDir: File
        get() {
            val addAudioToVideoDir = File(directoryVideo, ADD_AUDIO_TO_IMAGE_DIR)
            if (!addAudioToVideoDir.mkdirs()) {
                addAudioToVideoDir.mkdirs()
            }
            return addAudioToVideoDir
        }


    val videoCutterDir: File
        get() {
            val cutDir = File(directoryVideo, VIDEO_CUT_DIR)
            if (!cutDir.mkdirs()) {
                cutDir.mkdirs()
            }
            return cutDir
        }
    /**
     * True on API 30 (R) and above, checked afresh on every path lookup.
     */
    val isScopedStorage: Boolean
        get() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

    /**
     * The same steps as the getters, exposed as a function under directoryMusic.
     */
    fun getMoreDir(): File {
        val moreDir = File(directoryMusic, MORE_DIR)
        if (!moreDir.mkdirs()) {
            moreDir.mkdirs()
        }
        return moreDir
    }

    /**
     * Each segment starts with a slash, so plain string concatenation produces separated paths.
     * Spaces are kept as they are in the folder names.
     */
    private const val APP_DIR = "/AddMusicToVideo"
    private const val TEMP_DIR = "/Temp"
    private const val MORE_DIR = "/shark more"
    private const val DOWNLOADED_MUSIC_DIR = "/Downloaded Music"
    private const val DOWNLOADED_MUSIC_EFFECT_DIR = "/Downloaded Effect"
    private const val ADD_AUDIO_TO_IMAGE_DIR = "/Add audio to image"
    private const val AUDIO_CUT_DIR = "/Audio cut"
    private const val AUDIO_MERGE_DIR = "/Audio merge"
    private const val VIDEO_CUT_DIR = "/Video cut"
    private const val VIDEO_MERGE_DIR = "/Video merge"
    private const val VIDEO_TO_AUDIO_DIR = "/Video to audio"
    private const val ADD_AUDIO_TO_VIDEO_DIR = "/Add audio to video"
}
