/*
 * Copies a cut audio file into shared storage, registers it with MediaStore and hands the result
 * to the export view model. In mode 1 nothing is copied, and an altered copy of the audio goes
 * straight to startExport. Otherwise an output file is named under the audio cutter directory. On
 * Android 11 and up the bytes stream into a pending MediaStore row. On older versions an IO
 * coroutine copies the file and inserts or updates the row itself. When the new row resolves to an
 * Audio, startExport continues with it; otherwise the source file is posted on
 * exportedFileLiveData and exportInProgress is cleared.
 */
package app.albetia.export

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import app.localaudio.LocalAudioProvider
import app.media.AppDirs
import app.media.FileUtils
import app.media.MediaStoreUtils
import app.media.StoragePaths
import app.media.model.Audio
import app.media.model.CutAudioInfo
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

suspend fun ExportToExternalAudio(
    viewModel: ExportCutAudioViewModel,
    audioInfo: Audio,
    exportOptions: CutAudioInfo
) {
    // Recorded before the mode check, so the event fires for every export path.
    viewModel.trackEvent("cut_audio_exportToExternal")

    val appContext = App.appContext()
    if (viewModel.mode == 1) {
        val exportedName = audioInfo.name
        // Built from the source audio with the listed arguments and passed on unchanged; no bytes
        // are written in this mode.
        val newAudio = Audio.copy(audioInfo, null, null, 0, false, null, null, 16111)
        viewModel.startExport("MusicEditFragment.EDIT_CUT", newAudio)

    } else {
        val exportedName = audioInfo.name
        // On Android 11 and up only this file's name is used, as DISPLAY_NAME, since the bytes go
        // to the MediaStore URI; on older versions it is the real copy destination.
        val outFile = FileUtils.createOutputFile(
            appContext,
            exportedName,
            exportOptions.extensionExport,
            AppDirs.AUDIO_CUTTER_DIR
        )

        val apiVersion = Build.VERSION.SDK_INT
        if (apiVersion >= Build.VERSION_CODES.R) {
            val volumeCollection = MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
            // IS_PENDING = 1 keeps the new row hidden from other apps until the copy is finished;
            // the row is placed under StoragePaths.albeTiaDir with the music, ringtone and alarm
            // flags taken from exportOptions.
            val pendingAudioDetails = ContentValues().apply {
                /* 1 -> pending, 0 -> not pending */
                put(MediaStore.Audio.Media.IS_PENDING, 1)
                put(MediaStore.Audio.Media.DISPLAY_NAME, outFile.name)
                put(MediaStore.Audio.Media.RELATIVE_PATH, StoragePaths.albeTiaDir)

                put(MediaStore.Audio.Media.IS_MUSIC, exportOptions.musicTag)
                put(MediaStore.Audio.Media.IS_RINGTONE, exportOptions.ringtoneTag)
                put(MediaStore.Audio.Media.IS_ALARM, exportOptions.alarmTag)
            }
            // insert returns null when the row cannot be created, and then this branch ends
            // without posting anything.
            val newFileUri = appContext.contentResolver.insert(volumeCollection, pendingAudioDetails)
            if (newFileUri != null) {
                val oldFilePath = audioInfo.url
                val outputStream = appContext.contentResolver.openOutputStream(newFileUri)
                val fileInputStream = FileInputStream(File(oldFilePath))
                var read: Int
                // Copies in 1024-byte chunks until read returns -1 at the end of the source file.
                val fileBuf = ByteArray(1024)
                while ((fileInputStream.read(fileBuf).also { read = it }) > 0) {
                    outputStream!!.write(fileBuf, 0, read)
                }
                fileInputStream.close()
                outputStream?.close()
                // Setting IS_PENDING to 0 publishes the row; the same ContentValues, still holding
                // name, path and tags, is sent with the update.
                pendingAudioDetails.put(MediaStore.Audio.Media.IS_PENDING, 0)
                appContext.contentResolver.update(newFileUri, pendingAudioDetails, null, null)
                pendingAudioDetails.clear()
                // The published row is read back through the repository so the export can continue
                // with a MediaStore-backed Audio.
                val newAudioFromUri = viewModel.repository.getAudioByUri(newFileUri)
                if(newAudioFromUri != null) {
                    viewModel.startExport("", newAudioFromUri)
                } else {
                    val returnedFile = File(oldFilePath)
                    viewModel.exportedFileLiveData.postValue(returnedFile)
                    viewModel.exportInProgress = false
                }
            }
        } else {
            // For 29 and below.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // This block runs in a coroutine launched on Dispatchers.IO in the view model
                // scope, so the suspend function returns before the copy ends, and an exception
                // thrown here ends only that coroutine.
                val from = File(audioInfo.url)
                val to = outFile
                if (!from.exists())
                    throw NoSuchFileException(file = from)
                // An existing destination aborts the export instead of being overwritten.
                if (to.exists())
                    throw FileAlreadyExistsException(file = from, other = to, reason = "The destination file already exists.")

                // A directory source is only recreated as an empty directory; its contents are not
                // copied.
                if (from.isDirectory) {
                    if (!to.mkdirs())
                        throw FileSystemException(file = from, other = to, reason = "Failed to create target directory.")
                } else {
                    // Parent directories are created first so FileOutputStream can open the file;
                    // use closes both streams even when a read or write throws.
                    to.parentFile?.mkdirs()
                    FileInputStream(from).use { input ->
                        FileOutputStream(to).use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var len = input.read(buffer)
                            while (len >= 0) {
                                output.write(buffer, 0, len)
                                len = input.read(buffer)
                            }
                        }
                    }
                }

                val outputPath = to.absolutePath
                // With scoped storage available no row is written here, so newAudio stays null and
                // the source file is posted back.
                val newAudio: Audio? = if (StoragePaths.isScopedStorageAvailable()) {
                    null
                } else {
                    val audioFile = File(outputPath)
                    if (audioFile.exists()) {
                        val duration = MediaStoreUtils.getAudioDurationMs(outputPath)
                        // Only files whose duration reads as positive are registered; a file that
                        // cannot be measured falls through to the null result.
                        if (duration > 0) {
                            // The date columns take seconds, so milliseconds are divided by 1000,
                            // for example 5250 ms gives 5.
                            val timestamp = System.currentTimeMillis() / 1000
                            val values = ContentValues()
                            values.put(MediaStore.Audio.Media.DURATION, duration)
                            values.put(MediaStoreUtils.titleColumn, audioFile.name)
                            values.put(MediaStoreUtils.dateAddedColumn, timestamp)
                            values.put(MediaStoreUtils.dateModifiedColumn, timestamp)
                            values.put(MediaStoreUtils.sizeColumn, audioFile.length())
                            values.put(MediaStoreUtils.mimeTypeColumn, "audio/*")
                            values.put(MediaStore.Audio.Media.DATA, outputPath)
                            // Media tags chosen for the export
                            values.put(MediaStoreUtils.isMusicColumn, exportOptions.musicTag)
                            values.put(MediaStoreUtils.isAlarmColumn, exportOptions.alarmTag)
                            values.put(
                                MediaStoreUtils.isRingtoneColumn,
                                exportOptions.ringtoneTag
                            )

                            val contentResolver = appContext.contentResolver
                            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            val select = "${MediaStore.Audio.Media.DATA} = ?"
                            val selectArgs = arrayOf(outputPath)
                            // The query by DATA path chooses between update and insert, so
                            // re-exporting to the same path reuses the existing row instead of
                            // adding a second one.
                            val cursor = contentResolver.query(uri, null, select, selectArgs, null)

                            if (cursor != null && cursor.count > 0) {
                                // File exists in media store, so update it:
                                contentResolver.update(uri, values, select, selectArgs)
                            } else {
                                // File doesn't exist in media store, so insert it:
                                val insertedUri = contentResolver.insert(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values
                                )
                                // The scan broadcast carries the URI returned by insert.
                                appContext.sendBroadcast(
                                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertedUri)
                                )
                            }
                            cursor?.close()

                            // The new Audio is looked up by its output path; its result becomes
                            // newAudio.
                            val localAudioProvider = LocalAudioProvider(appContext)
                            localAudioProvider.queryAudioFromUrl(outputPath)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (newAudio != null) {
                    viewModel.startExport("", newAudio)
                } else {
                    viewModel.exportedFileLiveData.postValue(File(audioInfo.url))
                    viewModel.exportInProgress = false
                }
            }
        }
    }
}
