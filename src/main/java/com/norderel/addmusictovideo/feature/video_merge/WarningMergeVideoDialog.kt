/*
 * Full-screen confirmation dialog shown before merging. It lists the videos chosen in
 * SelectVideoActivity so the user can drop some before going on. The activity's selected list is
 * copied into this dialog's own adapter, and each removal is reported back through
 * notifySelectedChanged so both lists stay in step. Confirming dismisses the dialog and then calls
 * onMergeConfirm on the host, which is picked up in onAttach.
 */
package com.norderel.addmusictovideo.feature.video_merge

import android.content.Context
import android.widget.Toast
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogWarningMergeVideoBinding
import com.norderel.addmusictovideo.feature.video_select.SelectVideoActivity
import com.norderel.addmusictovideo.feature.video_select.SelectedVideoWarningAdapter
import com.norderel.addmusictovideo.model.Video

class WarningMergeVideoDialog : BaseDialogFragment<DialogWarningMergeVideoBinding>() {
    private lateinit var selectedVideoWarningAdapter: SelectedVideoWarningAdapter
    private var warningMergeVideoListener: WarningMergeVideoListener? = null

    override fun bindingView(): DialogWarningMergeVideoBinding {
        return DialogWarningMergeVideoBinding.inflate(layoutInflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initConfig() {
        super.initConfig()

        selectedVideoWarningAdapter = SelectedVideoWarningAdapter { video: Video ->
            if (selectedVideoWarningAdapter.itemCount <= 2) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.requires_video_merge),
                    Toast.LENGTH_SHORT
                ).show()
                return@SelectedVideoWarningAdapter
            }

            (requireActivity() as SelectVideoActivity?)?.let {
                it.notifySelectedChanged(video)
                // The activity is told first, then the row is dropped here and the list redrawn.
                selectedVideoWarningAdapter.removeAt(selectedVideoWarningAdapter.mDataList.indexOf(video))
                selectedVideoWarningAdapter.notifyDataSetChanged()
            }
        }

        val list = (requireActivity() as SelectVideoActivity).selectedVideoAdapter?.mDataList
        // If the activity has no adapter yet, nothing is copied and no adapter is attached.
        if (list != null) {
            selectedVideoWarningAdapter.set(list)
            binding.rvVideo.adapter = selectedVideoWarningAdapter
        }
    }

    override fun initListener() {
        super.initListener()

        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            warningMergeVideoListener?.onMergeConfirm()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement the listener is only logged, so confirming then just
            // dismisses.
            warningMergeVideoListener = context as WarningMergeVideoListener
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    interface WarningMergeVideoListener {
        fun onMergeConfirm()
    }
}
