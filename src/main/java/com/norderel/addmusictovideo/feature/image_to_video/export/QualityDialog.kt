/*
 * Shows a dialog with three export quality buttons and reports the chosen Quality to the host
 * through the SelectQualityExport callback, which onAttach obtains by casting the attaching
 * context.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export

import android.content.Context

import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogQuaveRioQualityBinding
import com.norderel.addmusictovideo.feature.image_to_video.model.Quality

class QualityDialog : BaseDialogFragment<DialogQuaveRioQualityBinding>() {

    private var selectQualityExport: SelectQualityExport? = null

    companion object {
        const val TAG: String = "QualityDialog"

        fun newInstance() = QualityDialog()
    }

    interface SelectQualityExport {
        fun onQualitySelected(quality: Quality)
    }

    /**
     * Dismisses first, then notifies the host; if the host does not implement the callback,
     * selectQualityExport stays null and only the dismiss happens.
     */
    private fun qualitySelected(quality: Quality) {
        dismiss()
        selectQualityExport?.onQualitySelected(quality)
    }

    override fun bindingView(): DialogQuaveRioQualityBinding {
        return DialogQuaveRioQualityBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.btn1080.setOnClickListener {
            qualitySelected(Quality.FULL_HD)
        }
        binding.btn720.setOnClickListener {
            qualitySelected(Quality.HD)
        }
        binding.btn480.setOnClickListener {
            qualitySelected(Quality.SD)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a SelectQualityExport throws ClassCastException here, which is
            // printed and leaves the listener null.
            selectQualityExport = context as SelectQualityExport
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
