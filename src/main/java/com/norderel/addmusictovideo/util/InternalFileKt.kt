/*
 * Extension giving any Context its internal files directory, creating it when it is missing.
 */
@file:JvmName("InternalFileKt")

package com.norderel.addmusictovideo.util

import android.content.Context

import java.io.File

fun Context.internalFile(): File {
    val file = File(this.filesDir.absolutePath)
    if (!file.exists()) {
        file.mkdir()
    }
    return file
}
