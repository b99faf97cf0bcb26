/*
 * Shows a full-screen confirmation dialog whose message depends on the WarningType stored in the
 * fragment arguments. Instances must come from newInstance so that the "TYPE" argument exists
 * before onInitViews reads it lazily. Confirm calls the callback and then dismisses, while cancel
 * only dismisses. The callback can be assigned directly or taken from the host context in
 * onAttach.
 */
package app.confirmdialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.binding.ConfirmWarningBinding
import app.player.BindingDialogFragment
import com.supereffect.musictovideo.videoeditor.R

class ConfirmWarningDialog : BindingDialogFragment<ConfirmWarningBinding>() {

	enum class WarningType {
		DELETE_FILE,
		DESELECT_ALL
	}

	// Read from the fragment arguments set by newInstance()
	private val type : WarningType by lazy { requireArguments().getSerializable("TYPE") as WarningType }

	@JvmField
	var callback: Callback? = null

	interface Callback { fun onConfirm()}

	companion object Factory {
		const val DEFAULT_POSITION = 0

		fun newInstance(type: WarningType): ConfirmWarningDialog {
			return ConfirmWarningDialog().apply {
				arguments = bundleOf("TYPE" to type)
			}
		}
	}

	override fun createBinding() = ConfirmWarningBinding.inflate(layoutInflater)

	override fun onInitViews(savedInstance: Bundle?) {
		binding.tvContent.text =
			when (type) {
				WarningType.DELETE_FILE -> getString(R.string.delete_this_file)
				WarningType.DESELECT_ALL -> getString(R.string.deselect_all_files)
			}
	}

	override fun setupListeners() {
		binding.btnCancel.setOnClickListener { dismiss() }

		binding.btnConfirm.setOnClickListener {
			// The safe call lets confirm still dismiss the dialog when no callback was set.
			callback?.onConfirm()
			dismiss()
		}
	}

	override fun isFullScreen() = true

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// When the host implements Callback, it replaces any callback that was assigned earlier.
		if(context is Callback) callback = context
	}
}
