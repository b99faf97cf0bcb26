/*
 * Pairs an online song with its mutable download progress value.
 */
package com.norderel.addmusictovideo.model

import java.io.Serializable

data class DownloadInfo(
    var progress: Int,
    val onlineSong: OnlineSong
) : Serializable
