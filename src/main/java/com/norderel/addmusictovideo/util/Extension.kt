/*
 * Enumerates file extensions, each value including its leading dot, such as ".mp3".
 */
package com.norderel.addmusictovideo.util

enum class Extension(val value: String) {
    MP3(".mp3"),
    M4A(".m4a"),
    AAC(".aac"),
    MP4(".mp4"),
    WAV(".wav"),
    PNG(".png"),
}
