package app.trim

import app.media.model.Audio
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioSeekbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets the song to trim and reads its waveform on the IO dispatcher (SetAudioSuspendLambda). */
@Suppress("UNCHECKED_CAST")
suspend fun TrimAudioSeekbar.setDataMusic(music: Audio) {
    audioItem = music
    withContext(Dispatchers.IO, SetAudioSuspendLambda(music, this, null) as suspend CoroutineScope.() -> Unit)
}
