/*
 * Top-level extensions exposed to Java as UtilsKt: copying a local file into a content Uri,
 * putting plain text on the clipboard, rounding numbers, reading extensions with per-kind
 * defaults, and small unit conversions.
 */
@file:JvmName("UtilsKt")

package com.norderel.addmusictovideo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt

/**
 * Streams the file in 1 KB chunks and closes both streams in finally. The callback runs only if
 * copying completes without throwing.
 */
fun Context.copy(uri: Uri, inputPath: String, onExeCuteDone: () -> Unit) {
    val pfd = contentResolver.openOutputStream(uri)
    val inStream = FileInputStream(File(inputPath))
    var read: Int
    val bufferSize = 1024
    val buffers = ByteArray(bufferSize)
    try {
        // read returns -1 at end of stream, which ends the loop.
        while (inStream.read(buffers).also { read = it } > 0) {
            pfd!!.write(buffers, 0, read)
        }
    } finally {
        inStream.close()
        pfd?.close()
    }
    onExeCuteDone()
}

fun Context.setClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Rounds to 3, then 2, then 1 decimal place without rescaling. For example, 0.12345 becomes 0.123,
 * then 0.12, then 0.1.
 */
fun Float.convertToPercent() =
    ((((this * 1000.0).roundToInt() / 1000.0 * 100.0).roundToInt() / 100.0 * 10.0).roundToInt() / 10.0)

fun Double.convertToPercent() =
    ((((this * 1000.0).roundToInt() / 1000.0 * 100.0).roundToInt() / 100.0 * 10.0).roundToInt() / 10.0)

/**
 * Returns the text from the last dot onward, so "clip.mov" gives ".mov". With no dot it returns
 * ".mp4".
 */
fun String.extractVideoExtension(): String {
    return if (lastIndexOf(".") == -1) {
        ".mp4"
    } else {
        substring(lastIndexOf("."))
    }
}

/**
 * Same rule as extractVideoExtension, with ".mp3" as the default.
 */
fun String.extractAudioExtension(): String {
    return if (lastIndexOf(".") == -1) {
        ".mp3"
    } else {
        substring(lastIndexOf("."))
    }
}

fun Int.secondToMilliSecond() = this * 1000
/**
 * Integer division truncates, so 1999 gives 1.
 */
fun Int.milliSecondToSecond() = this / 1000
/**
 * Scales 0–100 to a fraction, so 75 gives 0.75. Values outside that range are not clamped.
 */
fun Int.toVolumeExoFloat() = (this.toDouble() / 100).toFloat()
