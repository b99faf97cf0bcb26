package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel

/**
 * Suspends until the repository search for keyword returns, then passes results to audioTracks.
 */
suspend fun queryAudiosContinuation(viewModel: GroupViewModel, keyword: String) {
    viewModel.audioTracks.setValue(viewModel.repository.searchAudios(keyword))
}
