/*
 * Full-screen dialog built from its own binding; its single button dismisses it and does nothing
 * more.
 */
package com.norderel.addmusictovideo.feature.vip

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogPrivilegesBinding

class PrivilegesDialog : BaseDialogFragment<DialogPrivilegesBinding>() {
    override fun bindingView(): DialogPrivilegesBinding {
        return DialogPrivilegesBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returning true asks the base dialog for full-screen display, like the other two dialogs in
     * this package.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
