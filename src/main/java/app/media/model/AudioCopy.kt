package app.media.model

/**
 * A copy of the audio with another file and length, for Kotlin callers that copy it as a data
 * class (all other fields kept: mask 16363 sets every bit but url and duration).
 */
fun Audio.copy(url: String = this.url, duration: Int = this.duration): Audio =
    Audio.copy(this, url, null, duration, false, null, null, 16363)
