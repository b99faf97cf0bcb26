package com.norderel.addmusictovideo.util

import app.media.TimeFormatter
import java.util.Locale

object StringUtils {
    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour up. */
    @JvmStatic
    fun getDurationDisplayFromMillis(millis: Int): String = TimeFormatter.formatTime(millis)

    /** ".mp4" -> "MP4". */
    @JvmStatic
    fun formatExtension(extension: String): String = extension.removePrefix(".").uppercase(Locale.US)
}
