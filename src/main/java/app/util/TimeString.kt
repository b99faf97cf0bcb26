package app.util

import app.media.TimeFormatter

/** Milliseconds as the editor's time text (TimeFormatter.formatTime). */
fun Int.toTimeString(): String = TimeFormatter.formatTime(this)
