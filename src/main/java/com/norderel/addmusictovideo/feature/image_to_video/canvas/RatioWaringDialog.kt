/*
 * Full-screen dialog that CanvasFragment's warning button opens under TAG. Its one listener, on
 * btnGotIt, dismisses it.
 */
package com.norderel.addmusictovideo.feature.image_to_video.canvas

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogRatioWarningBinding

class RatioWaringDialog : BaseDialogFragment<DialogRatioWarningBinding>() {

    companion object {
        const val TAG = "RatioWaringDialog"

        fun newInstance() = RatioWaringDialog()
    }

    override fun bindingView(): DialogRatioWarningBinding {
        return DialogRatioWarningBinding.inflate(layoutInflater)
    }

    override fun isFullScreen() = true

    override fun initListener() {
        super.initListener()
        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
    }

}
