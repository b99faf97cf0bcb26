/*
 * Shows a file error whose OK press goes to an ErrorListener, taken either from the host context
 * in onAttach or from setOnErrorListener. When a listener is present, OK calls it and does not
 * dismiss the dialog. Without one, OK just dismisses.
 */
package com.norderel.addmusictovideo.feature.common

import android.content.Context
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogErrorFileBinding
import timber.log.Timber

class ErrorFileDialog : BaseDialogFragment<DialogErrorFileBinding>() {
    private var errorListener: ErrorListener? = null

    override fun bindingView() = DialogErrorFileBinding.inflate(layoutInflater)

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
                errorListener!!.onErrorFileListener()
            } else {
                dismiss()
            }
        }
    }

    /**
     * A listener set here before attachment is replaced in onAttach when the context implements
     * ErrorListener. If that cast fails, the assignment never runs and this listener is kept.
     */
    fun setOnErrorListener(errorListener: ErrorListener) {
        this.errorListener = errorListener
    }

    interface ErrorListener {
        fun onErrorFileListener()
    }
}
