/*
 * Shows a full-screen prompt to convert an audio file, then runs the conversion through
 * ConvertViewModel and reports the outcome through callbacks stored in the companion object.
 * Confirming replaces the prompt with a progress layout and a cancel button, then starts
 * convertAudio(). Progress updates show as a percentage, and a result either passes the converted
 * audio on or shows a failure toast. The convertSucess flag ensures confirmDismissListener runs at
 * most once per dialog.
 */
package com.norderel.addmusictovideo.feature.convertfile

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.DialogConvertAudioNotificationBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Audio
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConvertFileDialog :
    BaseDialog<DialogConvertAudioNotificationBinding>() {
    /**
     * Set before dismiss once a result has been handled so onDismiss skips confirmDismissListener;
     * stays false after a cancel.
     */
    private var convertSucess = false
    val viewModel: ConvertViewModel by viewModels()
    override fun bindingView(): DialogConvertAudioNotificationBinding {
        return DialogConvertAudioNotificationBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
    }

    override fun initListener() {
        super.initListener()
        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            binding.layoutProgress.visible()
            binding.tvNotice.gone()
            binding.btnYes.gone()
            binding.btnNo.gone()
            binding.btnCancel.visible()
            viewModel.convertAudio()
        }

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A null value means the conversion failed. The failure branch calls
        // confirmDismissListener itself, so it sets the flag before dismiss() to stop onDismiss
        // from calling it again.
        viewModel.convertAudio.observe(this) {
            if (it != null) {
                convertSucess = true
                convertSuccessListener(it)
                dismiss()
            } else {
                requireActivity().toastMsg(R.string.convert_fail)
                confirmDismissListener()
                convertSucess = true
                dismiss()
            }
        }
        viewModel.convertInfo.progress.observe(this) {
            // The value is shown as a percentage, so a value of 42 reads "42%".
            binding.tvProgress.text = "${it}%"
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!convertSucess) {
            confirmDismissListener()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen before any result dismisses the dialog, and onDismiss then fires
        // confirmDismissListener.
        if (!convertSucess) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(audio: Audio): ConvertFileDialog {
            return ConvertFileDialog().apply {
                // Stores the audio in the fragment arguments under the "audio" key.
                arguments = bundleOf("audio" to audio)
            }
        }

        /**
         * Companion properties are shared by every instance. Callers should assign both listeners
         * before showing a dialog.
         */
        var confirmDismissListener: () -> Unit = {}

        var convertSuccessListener: (audio: Audio) -> Unit = {}
    }
}
