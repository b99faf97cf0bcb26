package app.media

import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CoroutineScope

/**
 * A block for withContext: the duration of the media file at path in milliseconds, 0 when it
 * can't be read.
 */
class MediaInfoSuspend(private val path: String) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }
}
