/*
 * Shows a full-screen effect notices dialog that closes when OK is tapped. Callers can only open
 * it through the companion show method, which builds a new instance and adds it under a fixed tag.
 */
package com.norderel.addmusictovideo.feature.audio_cut.effect

import androidx.fragment.app.FragmentManager
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogEffectNoticesBinding

class EffectNoticesDialog : BaseDialogFragment<DialogEffectNoticesBinding>() {
    companion object {
        private const val TAG = "EffectNoticesDialog"

        private fun newInstance() = EffectNoticesDialog()

        /**
         * The constructor helper is private, so this is the only entry point.
         */
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }

    override fun bindingView(): DialogEffectNoticesBinding = DialogEffectNoticesBinding.inflate(layoutInflater)

    override fun initListener() {
        super.initListener()
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
