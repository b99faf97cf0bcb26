/*
 * Holds the intent contract for download updates: both factories build intents with the
 * UPDATE_DOWNLOAD_FILTER action and an EXTRA_DOWNLOAD_STATE value that tells receivers which other
 * extra to read.
 */
package com.norderel.addmusictovideo.base

import android.content.Intent
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.norderel.addmusictovideo.model.DownloadInfo
import com.norderel.addmusictovideo.model.OnlineSong
import java.io.Serializable

abstract class BaseDownloadMusicActivity<T: ViewBinding> : BaseActivity<T>() {

    companion object {
        const val UPDATE_DOWNLOAD_FILTER = "update_download_filter"
        const val EXTRA_DOWNLOAD_INFO = "extra_download_info"
        const val EXTRA_DOWNLOAD_STATE = "extra_download_state"
        const val EXTRA_ONLINE_SONG_DOWNLOAD = "extra_online_song_download"
        const val STATE_UPDATE_DOWNLOAD = 0
        const val STATE_DOWNLOAD_FAILED = 1

        fun newIntentForUpdateDownload(downloadInfo: DownloadInfo): Intent {
            val intent = Intent(UPDATE_DOWNLOAD_FILTER)
            // The cast to Serializable picks that putExtra overload, so receivers read
            // EXTRA_DOWNLOAD_INFO as a Serializable.
            intent.putExtra(EXTRA_DOWNLOAD_INFO, downloadInfo as Serializable)
            intent.putExtra(EXTRA_DOWNLOAD_STATE, STATE_UPDATE_DOWNLOAD)
            return intent
        }
        fun newIntentForFailedDownload(onlineSong: OnlineSong): Intent {
            val intent = Intent(UPDATE_DOWNLOAD_FILTER)
            intent.putExtra(EXTRA_DOWNLOAD_STATE, STATE_DOWNLOAD_FAILED)
            // The cast to Parcelable picks that putExtra overload; a failed download carries the
            // song rather than a DownloadInfo.
            intent.putExtra(EXTRA_ONLINE_SONG_DOWNLOAD, onlineSong as Parcelable)
            return intent
        }
    }
}
