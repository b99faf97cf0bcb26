/*
 * Holds EffectFragment's pending effect choice, which defaults to NORMAL.
 */
package com.norderel.addmusictovideo.feature.audio_cut.effect

import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.libs.EffectPreset

class EffectViewModel : BaseViewModel() {
    var effect = EffectPreset.NORMAL
}
