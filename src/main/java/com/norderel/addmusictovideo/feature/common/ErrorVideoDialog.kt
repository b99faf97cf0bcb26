/*
 * Shows a video error and forwards the OK press to the host context when it implements
 * ErrorVideoListener. The listener is resolved once in onAttach, and a cast failure is logged
 * through Timber. When that listener exists the dialog stays open after OK; without one, OK simply
 * dismisses it.
 */
package com.norderel.addmusictovideo.feature.common

import android.content.Context
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogErrorVideoBinding
import timber.log.Timber

class ErrorVideoDialog : BaseDialogFragment<DialogErrorVideoBinding>() {
    private var errorListener: ErrorVideoListener? = null

    override fun bindingView() = DialogErrorVideoBinding.inflate(layoutInflater)

    override fun isFullScreen() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            errorListener = context as ErrorVideoListener
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnOk.setOnClickListener {
            if (errorListener != null) {
                errorListener!!.onErrorVideoListener()
            } else {
                dismiss()
            }
        }
    }

    interface ErrorVideoListener {
        fun onErrorVideoListener()
    }
}
