/*
 * Callback contract that notifies an implementing view when the selected resolution changes.
 */
package com.norderel.addmusictovideo.framework.texttovideo

import com.norderel.addmusictovideo.feature.image_to_video.model.ResolutionSticker

interface ITextListToVideoView {
    fun resolutionChanged(resolution: ResolutionSticker)
}
