package app.common

import app.media.model.Audio
import util.DimensionUtils

/** Calls back at once with whether the audio's file exists (DimensionUtils.checkExists). */
fun Audio.setPreviewCallback(callback: (Boolean) -> Any?) {
    DimensionUtils.checkExists(this) { callback(it) }
}
