/*
 * Callbacks for a command run: result file, progress, or failure.
 */
package com.norderel.addmusictovideo.ffmpeg

import java.io.File

interface OnExecCmdListener {
    fun onSuccess(file: File): Boolean
    fun onProgress(progress: Float)
    fun onFailure()
}
