/*
 * Stores an online response locally. Tags are written first, then songs, then the song-tag links,
 * each through the view model's repositories. The class wraps this as a block that is launched
 * once a response has arrived.
 */
package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The calls run one after another in the caller's coroutine, and an exception from any of them
 * skips the calls after it.
 */
suspend fun loadSongsContinuation(viewModel: SelectMusicViewModel, response: OnlineMusicResponse) {
    viewModel.cyraVikCases.insertTags.repository.insertTags(response.tags)
    viewModel.cyraVikCases.insertOnlineSongs.repository.insertOnlineSongs(response.onlineSongs)
    viewModel.cyraVikCases.insertSongTags.repository.toDisplayModel(response.songTags)
}

/**
 * The block LoadSongsResultHandler launches once a response has arrived.
 */
class LoadSongsContinuation(
    private val viewModel: SelectMusicViewModel,
    private val response: OnlineMusicResponse,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSongsContinuation(viewModel, response)
}
