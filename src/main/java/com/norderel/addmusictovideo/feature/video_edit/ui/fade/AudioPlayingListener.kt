/*
 * Reports a seek position change and whether the user caused it.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade

interface AudioPlayingListener {
    fun onProgressChanged(progress: Int, fromUser: Boolean)
}
