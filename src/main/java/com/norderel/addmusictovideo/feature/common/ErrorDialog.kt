/*
 * Reports a general error and passes the OK press to the host context when it implements
 * ErrorListener. That listener is found by a cast in onAttach, and a failed cast is only logged
 * through Timber. With a listener attached, OK does not dismiss the dialog; only the path without
 * a listener calls dismiss().
 */
package com.norderel.addmusictovideo.feature.common

import android.content.Context
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogErrorBinding
import timber.log.Timber

class ErrorDialog : BaseDialogFragment<DialogErrorBinding>() {
    private var errorListener: ErrorListener? = null

    override fun bindingView() = DialogErrorBinding.inflate(layoutInflater)

    override fun isFullScreen() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            errorListener = context as ErrorListener
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnOk.setOnClickListener {
            if (errorListener != null) {
                errorListener!!.onErrorListener()
            } else {
                dismiss()
            }
        }
    }

    interface ErrorListener {
        fun onErrorListener()
    }
}
