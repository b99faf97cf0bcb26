/*
 * Keeps an audio_dir folder under the app's private files directory: it is created on demand,
 * callers get fresh file paths inside it, and it can be deleted as a whole.
 */
package com.norderel.addmusictovideo.util

import android.content.Context

import org.apache.commons.io.FileUtils

import java.io.File

object InternalFileUtils {
    private const val AUDIO_DIR = "audio_dir"

    fun getInternalDir(context: Context): File {
        val dir = File(context.filesDir, AUDIO_DIR)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun newFileInternal(context: Context, name: String): File {
        val dir = getInternalDir(context)
        val file = File(dir, name)
        // Only an existing file is removed; the returned File itself is not created here.
        if (file.exists()) {
            file.delete()
        }
        return file
    }

    fun removeInternalFiles(context: Context) {
        try {
            val dir = getInternalDir(context)
            FileUtils.deleteDirectory(dir)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
