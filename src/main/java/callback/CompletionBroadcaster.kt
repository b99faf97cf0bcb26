package callback

import app.media.model.DownloadInfo
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService

/**
 * A download written through MediaStore (scoped storage) has finished.
 */
class CompletionBroadcaster(private val service: DownLoadFileService) {
    fun onComplete(downloadInfo: DownloadInfo) {
        service.onDownloadComplete(downloadInfo, null)
    }
}
