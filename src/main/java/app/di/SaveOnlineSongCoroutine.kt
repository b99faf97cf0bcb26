package app.di

import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.model.OnlineMusicResponse

/**
 * Stores the tags, the online songs and the song-tag links of [response] for offline use.
 */
suspend fun saveOnlineSong(app: App, response: OnlineMusicResponse) {
    // Tags and songs are written before the song-tag links, and each call finishes before the next
    // one starts.
    app.cyraVikCases.insertTags.repository.insertRecords(response.tags)

    app.cyraVikCases.insertOnlineSongs.repository.insertItems(response.onlineSongs)

    app.cyraVikCases.insertSongTags.repository.toDisplayModel(response.songTags)
}
