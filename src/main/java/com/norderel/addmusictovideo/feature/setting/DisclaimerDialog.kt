/*
 * Shows the disclaimer as a full-screen dialog built from its view binding, and the got-it button
 * is its only action, which dismisses it.
 */
package com.norderel.addmusictovideo.feature.setting

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogDisclaimerBinding

class DisclaimerDialog : BaseDialogFragment<DialogDisclaimerBinding>() {
    override fun bindingView(): DialogDisclaimerBinding {
        return DialogDisclaimerBinding.inflate(layoutInflater)
    }

    override var isFullScreen: Boolean = true

    override fun initListener() {
        super.initListener()
        binding.btnGotIt.setOnClickListener { dismiss() }
    }
}
