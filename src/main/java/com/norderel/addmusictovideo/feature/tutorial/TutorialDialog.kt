/*
 * Shows the tutorial dialog, limits the height of its scroll container during configuration, and
 * dismisses when the got-it button is tapped; callers create it through newInstance.
 */
package com.norderel.addmusictovideo.feature.tutorial

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogTutorialBinding
import com.norderel.addmusictovideo.extension.getDisplayHeight

class TutorialDialog : BaseDialogFragment<DialogTutorialBinding>() {
    companion object {
        const val TAG = "TutorialDialog"
        fun newInstance(): TutorialDialog {
            return TutorialDialog()
        }
    }

    override fun bindingView(): DialogTutorialBinding {
        return DialogTutorialBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // Multiplying before dividing keeps integer precision: a 2400-pixel display gives 7200 / 4
        // = 1800.
        binding.nst.setMaxHeight(3 * requireActivity().getDisplayHeight() / 4)  // 3/4  màn height

    }

    override fun initListener() {
        super.initListener()
        binding.btnGotIt.setOnClickListener { dismiss() }

    }
}
