package selectmusic

import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.model.OnlineMusicResponse

/**
 * Song-tag links are inserted last, after the tags and songs they pair.
 */
suspend fun loadSongsContinuation(viewModel: SelectMusicViewModel, response: OnlineMusicResponse) {
    viewModel.cyraVikCases.tagsInsert.repository.insertTags(response.tags)
    viewModel.cyraVikCases.songsInsert.repository.insertSongs(response.onlineSongs)
    viewModel.cyraVikCases.songTagsInsert.repository.insertSongTags(response.songTags)
}
