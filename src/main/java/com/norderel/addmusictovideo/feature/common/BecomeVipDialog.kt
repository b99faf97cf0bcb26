/*
 * Offers a VIP upgrade prompt. The close button dismisses it, and both the become-VIP row and its
 * text label open VIPActivity from the host activity while leaving the dialog showing. Full-screen
 * mode comes from a mutable flag that defaults to true.
 */
package com.norderel.addmusictovideo.feature.common

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogBecomeVipBinding
import com.norderel.addmusictovideo.feature.vip.VIPActivity

class BecomeVipDialog : BaseDialogFragment<DialogBecomeVipBinding>() {
    private var isFullScreen: Boolean = true

    override fun bindingView() = DialogBecomeVipBinding.inflate(layoutInflater)

    override fun isFullScreen() = isFullScreen

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.lnBecomeVip.setOnClickListener {
            VIPActivity.start(requireActivity())
        }

        binding.tvVip.setOnClickListener {
            VIPActivity.start(requireActivity())
        }
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }
}
