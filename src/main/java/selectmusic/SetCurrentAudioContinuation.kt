/*
 * Decides whether a selected song can be played. A source that is not an OnlineSong always passes.
 * An online one passes when its downloaded file exists or a network connection is active. A
 * playable source is published to playableState; otherwise offlineEvent is raised. The class wraps
 * this check as a block for launch.
 */
package selectmusic

import android.content.Context
import android.net.ConnectivityManager
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import util.FileNames
import app.media.model.OnlineSong
import app.media.model.SongSource
import app.media.StoragePaths
import java.io.File
import kotlinx.coroutines.CoroutineScope

suspend fun setCurrentAudioContinuation(source: SongSource, viewModel: SelectMusicViewModel) {
    // An online song is usable when it is already downloaded or the device has a connection
    val isAvailableOffline = if (source is OnlineSong) {
        // The expected file name joins the song title with the extension that FileNames derives
        // from the song URL.
        val file = File(
            if (source.type == 0) {
                StoragePaths.getDownloadedMusicDir()
            } else {
                StoragePaths.getDownloadedEffectDir()
            },
            source.title + FileNames.getExtension(source.songUrl),
        )
        // The network is checked only when no downloaded file is found.
        file.exists() || run {
            val cm : ConnectivityManager = App.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val active = cm.activeNetworkInfo
            // activeNetworkInfo is null when there is no network, and a connection that is still
            // being set up counts as available.
            active != null && active.isConnectedOrConnecting
        }
    } else {
        true
    }

    // Each call emits exactly one of the two events.
    if (!isAvailableOffline) {
        viewModel.offlineEvent.setValue(true)
    }

    if (isAvailableOffline) {
        viewModel.playableState.setValue(source)
    }
}

/**
 * The view model's selectPlayable block: launched with viewModelScope.launch(block = ...).
 */
class SetCurrentAudioContinuation(private val source: SongSource, private val viewModel: SelectMusicViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setCurrentAudioContinuation(source, viewModel)
}
