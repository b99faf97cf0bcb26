package com.norderel.addmusictovideo.extension

import android.media.MediaPlayer
import app.media.model.Audio
import java.io.File

/**
 * checkAudioSafe for the picker's Audio: calls onSafeListener once, false if the file is missing
 * or MediaPlayer rejects the path, true otherwise.
 */
fun checkAudioFile(data: Audio, onSafeListener: (Boolean) -> Unit) {
    if (!File(data.url).exists()) {
        onSafeListener(false)
        return
    }
    val player = MediaPlayer()
    try {
        player.setDataSource(data.url)
    } catch (e: Exception) {
        onSafeListener(false)
        return
    } finally {
        player.release()
    }
    onSafeListener(true)
}
