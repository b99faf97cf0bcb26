package callback

import app.media.model.DownloadInfo
import app.media.model.OnlineSong
import com.norderel.addmusictovideo.feature.audio_select.service.DownLoadFileService
import java.io.File

/**
 * A download written straight to a file (no scoped storage) has finished.
 */
class FileCompleteCallback(private val service: DownLoadFileService, private val song: OnlineSong) {
    fun onComplete(file: File, downloadInfo: DownloadInfo) {
        service.onDownloadComplete(downloadInfo, file)
    }
}
