/*
 * Asks the user to confirm a destructive action, with the title chosen from a Type enum passed in
 * the fragment arguments. createInstance builds the dialog, stores the type and shows it at once.
 * Yes runs the shared confirmRemoveListener callback before dismissing, and No only dismisses.
 */
package com.norderel.addmusictovideo.feature.common

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogWarningConfirmBinding

class ConfirmWarningDialog : BaseDialogFragment<DialogWarningConfirmBinding>() {
    companion object {
        /**
         * Lives on the companion, so every instance shares one callback. It does nothing until a
         * caller assigns it, and the most recent assignment is the one a later Yes press runs.
         */
        var confirmRemoveListener: () -> Unit = {}
        private const val ARG_TYPE = "TYPE"

        fun createInstance(activity: Activity, type: Type): ConfirmWarningDialog {
            return ConfirmWarningDialog().also {
                it.arguments = bundleOf(ARG_TYPE to type)
                // The activity must be an AppCompatActivity, because this cast, needed to reach
                // supportFragmentManager, throws otherwise.
                it.show(
                    (activity as AppCompatActivity).supportFragmentManager,
                    ConfirmWarningDialog::class.java.simpleName
                )
            }
        }
    }

    override fun bindingView() = DialogWarningConfirmBinding.inflate(layoutInflater)

    override fun isFullScreen() = true

    override fun initConfig() {
        super.initConfig()
        val title = when (type) {
            Type.DELETE_FILE -> getString(R.string.delete_this_file)
            Type.DESELECT_ALL -> getString(R.string.deselect_all_files)
        }

        binding.tvTitle.text = title
    }

    override fun initListener() {
        super.initListener()
        binding.btnNo.setOnClickListener { dismiss() }
        binding.btnYes.setOnClickListener {
            confirmRemoveListener()
            dismiss()
        }
    }

    /**
     * Read lazily on first access, so it resolves from the arguments that createInstance stored.
     */
    private val type by lazy { requireArguments().getSerializable(ARG_TYPE) as Type }

    enum class Type { DELETE_FILE, DESELECT_ALL }
}
