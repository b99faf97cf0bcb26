/*
 * Fetches the online songs that carry the given server tag id and publishes them as the view
 * model's audio groups; the class wraps this as a block for launch.
 */
package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun queryOnlineAudiosWithTagContinuation(viewModel: GroupViewModel, tagServerId: Int) {
    // setValue must run on the main thread, so the launching scope has to dispatch there.
    viewModel.audioGroups.setValue(
        viewModel.cyraVikCases.onlineSongsWithTag.source.getOnlineSongsWithTag(tagServerId)
    )
}

class QueryOnlineAudiosWithTagContinuation(private val viewModel: GroupViewModel, private val tagServerId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = queryOnlineAudiosWithTagContinuation(viewModel, tagServerId)
}
