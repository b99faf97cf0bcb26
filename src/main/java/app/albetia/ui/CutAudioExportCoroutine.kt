/*
 * Exports a cut audio clip. The function shows a loading overlay, produces the effect file on the
 * IO dispatcher and points a copy of the audio at that file. It then stores the copy in the export
 * state and opens the export screen with that state and the current mode. The view calls before
 * and after withContext resume on the caller's dispatcher, so it must be called from a coroutine
 * on the main thread.
 */
package app.albetia.ui

import android.content.Intent
import android.view.View
import app.binding.CutAudioBinding
import app.media.AppUtils
import app.media.model.Audio
import app.media.model.CutAudioInfo
import app.util.ViewUtils
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun cutAudioExportCoroutine(scope: CutAudioActivity,
    audioInfo: Audio,
    exportState: CutAudioInfo) {
    ViewUtils.show((scope.binding as CutAudioBinding).layoutLoading.root)
    val effectParams = scope.inputPath
    val fileDone = withContext(Dispatchers.IO) {
        // invokeSuspend is called directly, and its result is cast to File, which throws if the
        // export yields anything else.
        ExportEffectFileCoroutine(scope,
            effectParams,
            null).invokeSuspend(Unit) } as File
    val audioWithEffect = Audio.copy(audioInfo, fileDone.absolutePath, null, 0, false, null, null, 16379)
    exportState.audio = audioWithEffect
    // A null mode throws here, after the export but before the export screen is started.
    val mode: Int = scope.getViewModel().mode!!

    val intent = Intent(scope, ExportCutAudioActivity::class.java)
    intent.putExtra("audio_info", exportState)
    intent.putExtra("mode", mode)
    scope.startActivity(intent)
    (scope.binding as CutAudioBinding).layoutLoading.root.setVisibility(View.GONE)
}
