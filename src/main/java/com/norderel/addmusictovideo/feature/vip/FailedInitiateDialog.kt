/*
 * Full-screen dialog whose single button dismisses it, leaving the screen beneath unchanged.
 */
package com.norderel.addmusictovideo.feature.vip

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogFailedInitialteBinding

class FailedInitiateDialog : BaseDialogFragment<DialogFailedInitialteBinding>() {
    override fun bindingView(): DialogFailedInitialteBinding {
        return DialogFailedInitialteBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // Calling super keeps whatever listeners the base dialog sets up before this button
        // handler is added.
        super.initListener()
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
