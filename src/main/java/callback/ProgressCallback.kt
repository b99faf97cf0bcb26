package callback

import app.media.model.DownloadInfo
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService

/**
 * A download's progress, sent to the picker as the service's progress broadcast.
 */
class ProgressCallback(private val service: DownLoadFileService) {
    fun onProgress(downloadInfo: DownloadInfo) {
        DownLoadFileService.broadcastDownloadInfo(service, downloadInfo)
    }
}
