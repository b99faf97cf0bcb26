/*
 * Holds the fade-in, fade-out and range lengths that FadeFragment edits.
 */
package com.norderel.addmusictovideo.feature.audio_cut.fade

import com.norderel.addmusictovideo.base.BaseViewModel

class FadeViewModel : BaseViewModel() {
    var fadeIn = 0f
    var fadeOut = 0f
    var totalTime = 0f


}
