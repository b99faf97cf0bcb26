package repository

import app.media.model.OnlineSong
import app.media.model.SongTag
import app.media.model.Tag

/**
 * The offline cache of the online catalogue (implemented by CyraVikRepositoryImpl over Room).
 */
interface ItemRepository {
    suspend fun getOnlineSongs(): List<OnlineSong>

    suspend fun getOnlineSongsWithTag(tagId: Int): List<OnlineSong>

    suspend fun getTags(): List<Tag>

    suspend fun insertOnlineSongs(models: List<OnlineSong>)

    suspend fun insertTags(list: List<Tag>)

    fun toDisplayModel(songs: List<SongTag>): Unit?
}
