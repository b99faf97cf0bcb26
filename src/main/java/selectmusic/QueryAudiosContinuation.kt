/*
 * Searches local audio tracks by keyword and publishes the result to the view model; the class
 * wraps the search as a block for launch.
 */
package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun queryAudiosContinuation(viewModel: GroupViewModel, keyword: String) {
    // setValue must run on the main thread, so the launching scope has to dispatch there.
    viewModel.audioTracks.setValue(viewModel.repository.queryAudios(keyword))
}

class QueryAudiosContinuation(private val viewModel: GroupViewModel, private val keyword: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = queryAudiosContinuation(viewModel, keyword)
}
