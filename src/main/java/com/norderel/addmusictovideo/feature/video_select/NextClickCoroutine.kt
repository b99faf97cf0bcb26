package com.norderel.addmusictovideo.feature.video_select

import app.videoselect.SelectedVideoDelegate
import app.videoselect.hasSameInfo
import dialog.videowarning.MergeVideoWarningDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Next in merge mode: clips that differ go through MergeVideoWarningDialog first, matching ones go
 * straight on to the arrange screen.
 */
class NextClickCoroutine(
    private val activity: SelectVideoActivity,
    private val selectedVideoDelegate: SelectedVideoDelegate,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!selectedVideoDelegate.hasSameInfo()) {
            MergeVideoWarningDialog().show(activity.supportFragmentManager, MergeVideoWarningDialog::class.java.simpleName)
        } else {
            activity.onWarningConfirmed()
        }
    }
}
