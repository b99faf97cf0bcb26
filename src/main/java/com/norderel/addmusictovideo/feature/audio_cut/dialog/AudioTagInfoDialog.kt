/*
 * Shows a full-screen dialog that explains the audio tags and closes when its one button is
 * pressed.
 */
package com.norderel.addmusictovideo.feature.audio_cut.dialog

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogAudioTagInfoBinding

class AudioTagInfoDialog: BaseDialogFragment<DialogAudioTagInfoBinding>() {
    override fun bindingView(): DialogAudioTagInfoBinding {
        return DialogAudioTagInfoBinding.inflate(layoutInflater)
    }
    override fun initListener() {
        super.initListener()
        // Dismissing is all this button does, so the dialog returns nothing to whoever opened it.
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
    }
    override fun isFullScreen(): Boolean {
        return true
    }
}
