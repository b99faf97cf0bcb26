/*
 * Downloads online songs in a foreground service, with one coroutine per start request on the IO
 * dispatcher, and keeps a notification showing how many downloads are running. onStartCommand
 * marks the song as in progress (status 1) and raises the shared count under the service's lock.
 * It then writes either straight to a file in the music or effect folder or, under scoped storage,
 * into a MediaStore audio entry. Progress and completion go out through callback objects, and
 * failures go out through a local broadcast on "update_download_filter" with the song reset to
 * status 0. Every change to the count is followed by updateNotificationData, which refreshes
 * notification 123 or, once the count reaches zero, posts a session-completed event and stops the
 * service.
 */
package com.norderel.addmusictovideo.feature.audio_select.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.CompletionBroadcaster
import callback.FileCompleteCallback
import callback.ProgressCallback as ProgressBroadcaster
import android.media.MediaScannerConnection
import callback.ProgressCallback
import com.norderel.addmusictovideo.base.BaseDownloadMusicActivity
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.event.SessionDownloadCompletedEvent as SessionDownloadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import app.media.model.DownloadInfo
import app.media.model.OnlineSong
import org.greenrobot.eventbus.EventBus
import app.media.StoragePaths
import util.FileNames
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class DownLoadFileService : Service() {
    /**
     * Holds the download coroutines on the IO dispatcher, so the blocking network reads and file
     * writes stay off the main thread; onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)
    /**
     * Number of downloads started and not yet finished or failed. It sets the notification title
     * and decides when the service stops, and it is changed only while holding the service
     * instance's monitor.
     */
    private var cntDownloadFile = 0
    /**
     * Assigned in onCreate before the first notification is built; buildForegroundNotification
     * reads it on Android O and later, so it must not run before onCreate.
     */
    private lateinit var notificationManager: NotificationManager

    companion object {
        const val defaultFlag = 0

        /**
         * Sends a broadcast that only receivers in this app process see, carrying the download
         * info with state 0 (defaultFlag). It uses the same action as the failure broadcast in
         * onStartCommand, which instead carries BaseDownloadMusicActivity.STATE_DOWNLOAD_FAILED
         * and the song itself.
         */
        fun broadcastDownloadInfo(service: DownLoadFileService, downloadInfo: DownloadInfo) {
            val sendMessageFilter = "update_download_filter"
            val intent = Intent(sendMessageFilter).apply {
                putExtra("extra_download_info", downloadInfo)
                putExtra("extra_download_state", defaultFlag)
            }
            LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
        }

        /**
         * Builds the target as the song title plus the extension taken from its URL, in the music
         * folder for type 0 and the effect folder for any other type. Comparing canonical paths
         * rejects any title that would put the file anywhere but directly in that folder. For
         * example, "a/b" resolves under folder/a and "../x" resolves under the folder's parent, so
         * both throw IOException.
         */
        fun getDownloadFile(onlineSong: OnlineSong): File {
            val folder =
                    if (onlineSong.type == 0) {
                        StoragePaths.getDownloadedMusicDir()
                    } else {
                        StoragePaths.getDownloadedEffectDir()
                    }
            val downloadFile = File(folder, onlineSong.title + FileNames.extensionOf(onlineSong.songUrl))
            val baseDir = File(folder, "").canonicalFile
            if (downloadFile.canonicalFile.parentFile != baseDir) {
                throw IOException("Invalid file name: ${onlineSong.title}")
            }
            return downloadFile
        }

        /**
         * Copies the song URL into downloadFile in reads of up to 8192 bytes, reporting progress
         * through callback and, once the stream ends, completion through complete; IOException
         * from the connection or the writes propagates to the caller.
         */
        @Throws(IOException::class)
        fun downloadToFile(
                onlineSong: OnlineSong, downloadFile: File, callback: ProgressCallback, complete: FileCompleteCallback
        ) {
            Timber.d("startCopy")
            val fileOutputStream = FileOutputStream(downloadFile)
            var inputStream: BufferedInputStream? = null
            try {
                val url = URL(onlineSong.songUrl)
                // This connection only supplies the content length; the bytes come from a second
                // request made by url.openStream below.
                val conexion = url.openConnection()
                conexion.connect()

                // contentLengthLong exists from API 24 (N); older versions read the int length and
                // widen it, and both give -1 when the server sends no length.
                val lenghtOfFile: Long
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lenghtOfFile = conexion.contentLengthLong
                } else {
                    lenghtOfFile = conexion.contentLength.toLong() // opereaza convertirea
                }
                inputStream = BufferedInputStream(url.openStream())
                val data = ByteArray(8192)
                var progress = 0
                var totalBytes = 0L
                var downloadInfo: DownloadInfo? = null
                var bytesCopied = inputStream.read(data)
                Timber.d("bytesCopied: $totalBytes")
                while (bytesCopied >= 0) {
                    Timber.d("bytesCopied: $totalBytes")
                    fileOutputStream.write(data, 0, bytesCopied)
                    totalBytes += bytesCopied
                    // Whole percent of the known length received so far, reported only when it
                    // rises. A 1000-byte file read as 300, 300 and 400 bytes reports 30, 60 and
                    // 100, and a read that adds under one percent reports nothing.
                    val percent = (100 * totalBytes / lenghtOfFile).toInt()
                    if (percent > progress) {
                        downloadInfo = DownloadInfo(percent, onlineSong)
                        callback.onProgress(downloadInfo)
                        progress = percent
                    }
                    bytesCopied = inputStream.read(data)
                }

                // Completion always fires. If no progress step was reported, for example when the
                // length is unknown, it reports 100 percent.
                complete.onComplete(downloadFile, downloadInfo ?: DownloadInfo(100, onlineSong))
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
            } finally {
                fileOutputStream.close()
                inputStream?.close()
            }
        }
    }

    /**
     * Variant of downloadToFile that writes into a new MediaStore audio entry instead of a file
     * path. Its body runs only on Android R and later.
     */
    @Throws(IOException::class)
    fun downloadWithScopedStorage(
            onlineSong: OnlineSong, progressBroadcaster: ProgressBroadcaster,
            completeBroadcaster: CompletionBroadcaster
    ) {
        Timber.d("thread: ${Thread.currentThread()}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Timber.d("downloadWithScopedStorage: ${File(onlineSong.songUrl).path}")
            val contentResolver = contentResolver
            val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                    } else {
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
            // Uses the same title-plus-extension name as getDownloadFile, with RELATIVE_PATH
            // choosing the music or effect folder by type.
            val nameFile = "${onlineSong.title}${FileNames.extensionOf(onlineSong.songUrl)}"
            Timber.d("nameFile: $nameFile")
            val folder =
                    if (onlineSong.type == 0) {
                        StoragePaths.downloadedMusicDir
                    } else {
                        StoragePaths.downloadedEffectDir
                    }
            val contentValues = ContentValues()

            contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, nameFile)
            contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            // IS_PENDING 1 keeps the new entry hidden from other apps until it is set back to 0
            // after the copy.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            // If insert returns null, no stream is opened, and the method returns without
            // reporting completion or throwing.
            contentResolver.insert(contentUri, contentValues)?.let { it ->
                try {
                    Timber.d("contentResolver.insert")
                    contentResolver.openOutputStream(it)?.let { pfd ->
                        Timber.d("contentResolver.openOutputStream")
                        var inputStream: BufferedInputStream? = null
                        try {
                            val fileOutputStream = pfd as FileOutputStream
                            Timber.d("startCopy")

                            val url = URL(onlineSong.songUrl)
                            val conexion = url.openConnection()
                            conexion.connect()

                            val lenghtOfFile: Long = when {
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> conexion.contentLengthLong
                                else ->
                                    conexion.contentLength.toLong() // opereaza convertirea
                            }

                            inputStream = BufferedInputStream(url.openStream())
                            val data = ByteArray(8192)
                            var progress = 0
                            var totalBytes = 0L
                            var downloadInfo: DownloadInfo? = null
                            var bytesCopied = inputStream.read(data)
                            while ((bytesCopied) >= 0) {
                                fileOutputStream.write(data, 0, bytesCopied)
                                totalBytes += bytesCopied
                                // Same rule as in downloadToFile: a progress step goes out only
                                // when the whole percent rises.
                                val percent = (100 * totalBytes / lenghtOfFile).toInt()
                                if (percent > progress) {
                                    downloadInfo = DownloadInfo(percent, onlineSong)
                                    progressBroadcaster.onProgress(downloadInfo)
                                    progress = percent
                                }
                                bytesCopied = inputStream.read(data)
                            }

                            fileOutputStream.flush()
                            fileOutputStream.close()
                            inputStream.close()
                            // Reuses contentValues, which still holds the name, type and path, now
                            // with IS_PENDING 0; this publishes the entry before completion is
                            // reported.
                            contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                            val update = contentResolver.update(it, contentValues, null, null)
                            // As in downloadToFile, this always runs and reports 100 percent if no
                            // progress step was reported.
                            completeBroadcaster.onComplete(downloadInfo ?: DownloadInfo(100, onlineSong))
                            Timber.d("update: $update")
                            // Asks the media scanner to index the new entry by its content URI.
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
                            contentValues.clear()
                        } finally {
                            pfd.close()
                            inputStream?.close()
                        }
                    }
                } catch (e: Exception) {
                    contentResolver.delete(it, null, null)
                    throw e
                }
            }
        }
    }

    /**
     * Builds the foreground notification from the custom layout showing the current count. Exactly
     * 1 uses the singular string, and every other count, including 0 at first start, uses the
     * plural one. On Android O and later, the first call creates the silent, non-vibrating
     * "foreground_channel_id" channel, and later calls reuse it.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildForegroundNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("foreground_channel_id") == null) {
                val notificationChannel =
                        NotificationChannel(
                                "foreground_channel_id", "downloadFile", NotificationManager.IMPORTANCE_HIGH
                        )
                notificationChannel.setSound(null, null)
                notificationChannel.enableVibration(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        val contentView = RemoteViews(packageName, R.layout.nofication_download_file)
        val title = if (cntDownloadFile == 1) {
            getString(R.string.download_file, cntDownloadFile)
        } else {
            getString(R.string.download_files, cntDownloadFile)
        }
        contentView.setTextViewText(R.id.tv_download_number, title)
        contentView.setTextColor(R.id.tv_download_number, ContextCompat.getColor(this, R.color.black))

        // khởi tạo notification
        val notificationBuilder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationCompat.Builder(this, "foreground_channel_id")
                } else {
                    NotificationCompat.Builder(this)
                }
        notificationBuilder.setContent(contentView)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)

        // Only the first post alerts; later notify calls with the same id replace the text
        // silently.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        return notificationBuilder.build()
    }

    /**
     * Synchronized on the service, the same lock that the blocks in onStartCommand take, so
     * checking the count and updating or stopping cannot interleave between downloads. The lock is
     * reentrant, so calling this from inside those blocks is allowed.
     */
    @Synchronized
    fun updateNotificationData() {
        // Zero or below means no download is running. A session-completed event then goes to the
        // default EventBus, and the service asks to stop.
        if (cntDownloadFile <= 0) {
            // đã xử lý xong -> dừng notification
            EventBus.getDefault().post(SessionDownloadEvent())
            stopSelf()
        } else {
            val notification = buildForegroundNotification()
            // Id 123 matches startForeground in onCreate, so this replaces the foreground
            // notification rather than adding a second one.
            notificationManager.notify(123, notification)
        }
    }

    /**
     * A download has finished: the song is reported as downloaded (status 2) on the progress
     * broadcast, a file written directly is handed to the media scanner, and the count drops.
     */
    @Synchronized
    fun onDownloadComplete(downloadInfo: DownloadInfo, file: File?) {
        downloadInfo.onlineSong.status = 2
        broadcastDownloadInfo(this, downloadInfo)
        file?.let { MediaScannerConnection.scanFile(this, arrayOf(it.absolutePath), null, null) }
        cntDownloadFile--
        updateNotificationData()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.d("DownLoadFileService: onBind")
        return null
    }

    /**
     * The manager must be assigned before buildForegroundNotification reads it. startForeground
     * runs with the count still 0, so the plural title shows until the first download raises it.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("DownLoadFileServiceTAG", "onCreate: ")
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notification = buildForegroundNotification()
        startForeground(123, notification)
    }

    /**
     * Runs when the service stops, whether through stopSelf in updateNotificationData or because
     * the system ends it.
     */
    override fun onDestroy() {
        Timber.d("DownLoadFileService: onDestroy")
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int):
            Int {
        Log.d("DownLoadFileServiceTAG", "onStartCommand: ")

        // With START_STICKY the system may recreate the service with a null intent; in that case,
        // or when the extra is missing, no download is launched.
        val onlineSong: OnlineSong? = intent?.getParcelableExtra("arg_online_song")
        onlineSong?.let { song ->
            serviceScope.launch {
                try {
                    song.status = 1
                    synchronized(this@DownLoadFileService) {
                        cntDownloadFile++
                        updateNotificationData()
                    }
                    // StoragePaths.isScopedStorageAvailable picks the branch. In the direct-file
                    // branch, an IOException from getDownloadFile for a bad title reaches the
                    // catch below like any other failure.
                    if (StoragePaths.isScopedStorageAvailable()) {
                        downloadWithScopedStorage(
                                song,
                                ProgressBroadcaster(this@DownLoadFileService),
                                CompletionBroadcaster(this@DownLoadFileService)
                        )
                    } else {
                        downloadToFile(
                                song,
                                getDownloadFile(song),
                                ProgressCallback(this@DownLoadFileService),
                                FileCompleteCallback(this@DownLoadFileService, song)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    synchronized(this@DownLoadFileService) {
                        cntDownloadFile--
                        updateNotificationData()
                    }
                    song.status = 0
                    val sendMessageFilter = "update_download_filter"
                    val sendIntent = Intent(sendMessageFilter).apply {
                        putExtra("extra_download_state", BaseDownloadMusicActivity.STATE_DOWNLOAD_FAILED)
                        putExtra("extra_online_song_download", song)
                    }
                    LocalBroadcastManager.getInstance(this@DownLoadFileService).sendBroadcast(sendIntent)
                }
            }
        }
        // Asks the system to recreate the service after it is killed; the intent then delivered
        // may be null, which the code above handles.
        return START_STICKY
    }
}
