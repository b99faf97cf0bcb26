/*
 * Joins a list of video files into one output with FFmpeg, choosing a strategy from a
 * caller-supplied flag. When codecs match, a concat list file is written to internal storage and
 * the streams are copied. Otherwise each file becomes its own input and a concat filter joins
 * them. Either way the command string runs between enableProcess and disableProcess, with a
 * duration value passed to enableProcess.
 */
package com.norderel.addmusictovideo.ffmpeg

import android.content.Context
import com.norderel.addmusictovideo.util.InternalFileUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class MergeVideoExecutor @Inject constructor(
    @ApplicationContext private val context: Context,
) : FFMPEGExecutor() {
    private suspend fun mergeDifferentCodecs(
        inputFiles: List<File>,
        outputFile: File,
        duration: Int,
    ) {
        var commend = ""
        var filterConcat = "\""
        inputFiles.forEachIndexed { index, file ->
            commend += "-i '${file.absolutePath}' "
            // Each input contributes its first video and first audio stream in order, so two files
            // give [0:v:0][0:a:0][1:v:0][1:a:0]concat=n=2:v=1:a=1[outv][outa].
            filterConcat += "[$index:v:0][$index:a:0]"
        }
        filterConcat += "concat=n=${inputFiles.size}:v=1:a=1[outv][outa]\""
        commend += "-filter_complex $filterConcat -map \"[outv]\" -map \"[outa]\" '${outputFile.absolutePath}'"
        Timber.d("mergeDifferentCodecs: $commend")
        enableProcess(duration)
        execute(commend)
        disableProcess()
    }

    private suspend fun mergeVideosSameCodec(
        inputFiles: List<File>,
        outputFile: File,
        duration: Int,
    ) {
        val fileList =
            File(InternalFileUtils.getInternalDir(context), "mergeVideos.txt")
        // The writer below opens in append mode, so a leftover list would keep stale entries from
        // an earlier merge.
        if (fileList.exists()) {
            fileList.delete()
        }
        fileList.createNewFile()
        val writer = BufferedWriter(FileWriter(fileList, true))
        inputFiles.forEach { videoFile ->
            writer.append(String.format(Locale.US, "file \'%s\'", videoFile.absolutePath))
            writer.newLine()
        }
        writer.close()

        // -safe 0 lets the concat demuxer accept the absolute paths written in the list, and -c
        // copy joins the streams without re-encoding them.
        val commend = "-f concat -safe 0 -i '${fileList.absolutePath}' -c copy '${outputFile.absolutePath}'"
        Timber.d("mergeVideosSameCodec: $commend")
        enableProcess(duration / 1000.toFloat())
        execute(commend)
        disableProcess()
    }

    suspend fun mergeVideo(
        inputFiles: List<File>,
        outputFile: File,
        duration: Int,
        isSameCodec: Boolean,
    ) {
        Timber.d(outputFile.absolutePath)
        if (isSameCodec) {
            mergeVideosSameCodec(inputFiles, outputFile, duration)
        } else {
            mergeDifferentCodecs(inputFiles, outputFile, duration)
        }
    }

}
