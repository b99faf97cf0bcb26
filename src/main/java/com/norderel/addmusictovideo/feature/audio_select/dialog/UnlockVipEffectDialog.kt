/*
 * Promotes the VIP upgrade for effects. Both VIP buttons open VIPActivity and then close the
 * dialog, and the close button only dismisses. isFullScreen and setFullScreen work the same way as
 * in the song unlock dialog.
 */
package com.norderel.addmusictovideo.feature.audio_select.dialog

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogUnlockVipEffectBinding
import com.norderel.addmusictovideo.feature.vip.VIPActivity

class UnlockVipEffectDialog : BaseDialogFragment<DialogUnlockVipEffectBinding>() {
    private var isFullScreen: Boolean = true


    companion object {
        /**
         * Takes no arguments, so the apply block sets nothing.
         */
        fun newInstance() = UnlockVipEffectDialog().apply {
        }
        const val TAG = "UnlockVipEffectDialog"
    }


    override fun bindingView(): DialogUnlockVipEffectBinding {
        return DialogUnlockVipEffectBinding.inflate(layoutInflater)
    }


    override fun initListener() {
        super.initListener()

        binding.run {
            btnBecomeVip.setOnClickListener {
                // The VIP screen is started with the fragment's context before dismiss, while the
                // fragment is still attached.
                VIPActivity.start(requireContext())
                dismiss()
            }
            btnVip.setOnClickListener {
                // Does the same as btnBecomeVip, so both buttons lead to the same screen.
                VIPActivity.start(requireContext())
                dismiss()
            }
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isFullScreen() = isFullScreen

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }


}
