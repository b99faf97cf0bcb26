/*
 * Caches the app's internal files directory, resolved once when the object is first used.
 */
package com.norderel.addmusictovideo.util

import com.norderel.addmusictovideo.App

import java.io.File

object InternalFile {
    private val filesDir: File =
        File(App.appContext().filesDir.absolutePath)

    fun getFilesDir(): File {
        return filesDir
    }
}
