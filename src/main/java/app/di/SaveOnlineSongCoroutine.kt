package app.di

import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.model.OnlineMusicResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the tags, the online songs and the song-tag links of [response] for offline use.
 */
suspend fun saveOnlineSong(app: App, response: OnlineMusicResponse) {
    // Tags and songs are written before the song-tag links, and each call finishes before the next
    // one starts.
    app.cyraVikCases.insertTags.repository.insertTags(response.tags)

    app.cyraVikCases.insertOnlineSongs.repository.insertOnlineSongs(response.onlineSongs)

    app.cyraVikCases.insertSongTags.repository.toDisplayModel(response.songTags)
}

/**
 * The block OnlineMusicCallback launches for a non-null response.
 */
class SaveOnlineSongCoroutine(
    private val app: App,
    private val response: OnlineMusicResponse,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveOnlineSong(app, response)
}
