/*
 * Full-screen dialog whose only button finishes the hosting activity and then starts
 * SuccessfullyPurchaseActivity.
 */
package com.norderel.addmusictovideo.feature.vip

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogCongratulationsBinding

class CongratulationsDialog : BaseDialogFragment<DialogCongratulationsBinding>() {
    override fun bindingView(): DialogCongratulationsBinding {
        return DialogCongratulationsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.btnGotIt.setOnClickListener {
            // requireContext still works after this, because finish only schedules the activity's
            // teardown.
            requireActivity().finish()
            SuccessfullyPurchaseActivity.start(requireContext())
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
