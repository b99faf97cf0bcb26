/*
 * Confirms abandoning an export and reports a Yes press to the host context, which is expected to
 * implement DiscardListener. If it does not, the failed cast is caught in onAttach and the
 * listener stays null, so Yes simply closes the dialog.
 */
package com.norderel.addmusictovideo.feature.common

import android.content.Context
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogDiscardExportBinding

class DiscardExportDialog : BaseDialogFragment<DialogDiscardExportBinding>() {
    private var discardListener: DiscardListener? = null

    override fun bindingView() = DialogDiscardExportBinding.inflate(layoutInflater)

    override fun isFullScreen() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            discardListener = context as DiscardListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnNo.setOnClickListener { dismiss() }
        binding.btnYes.setOnClickListener {
            // The dialog is dismissed first, and the host is told to discard afterwards.
            dismiss()
            discardListener?.onDiscard()
        }
    }

    interface DiscardListener {
        fun onDiscard()
    }
}
