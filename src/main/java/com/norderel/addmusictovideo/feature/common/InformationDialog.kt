/*
 * Shows a full-screen dialog with the name, duration and bitrate of one Audio passed in through
 * fragment arguments. The companion's show() stores the audio in the arguments and records the
 * instance and FragmentManager in static fields, which dismiss() and onDestroy() later read and
 * clear. initConfig fills in the title and duration at once, then reads the bitrate on an IO
 * coroutine and posts it to the main thread. onDestroyView cancels that job before the view goes
 * away.
 */
package com.norderel.addmusictovideo.feature.common

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogInformationBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InformationDialog : BaseDialogFragment<DialogInformationBinding>() {
    private lateinit var audio: Audio
    private var bitrateJob: Job? = null

    override fun bindingView(): DialogInformationBinding {
        return DialogInformationBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // The non-null assertion means the dialog must be created through show(), which puts the
        // audio under ARGUMENT_AUDIO; without those arguments this line throws.
        audio = arguments?.getParcelable(ARGUMENT_AUDIO)!!

        binding.tvTitle.text = getString(R.string.title, audio.name)

        binding.tvDuration.text =
            getString(R.string.duration_value, StringUtils.getDurationDisplayFromMillis(audio.duration))

        // The context is taken here, while the fragment is attached, so the background block never
        // has to call requireContext later.
        val context = requireContext()
        // The scope is not tied to the fragment lifecycle, so the job is kept and cancelled in
        // onDestroyView.
        bitrateJob = CoroutineScope(Dispatchers.IO).launch {
            val audioProvider = LocalAudioProvider(context)
            // Bitrate in kbps
            val bitrate = audioProvider.getBitrate(audio.url) / 1000
            withContext(Dispatchers.Main) {
                // Zero or less means there is no usable reading, so the row is hidden rather than
                // showing 0.
                if (bitrate > 0) {
                    binding.tvBitrate.visible()
                    binding.tvBitrate.text = getString(R.string.bitrate, bitrate)
                } else {
                    binding.tvBitrate.gone()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnOk.setOnClickListener {
            // This goes through the companion so the tracked instance is released and cleared, not
            // only this fragment dismissed.
            Companion.dismiss()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        bitrateJob?.cancel()
        bitrateJob = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The static state is cleared only when it points at this instance or is already empty, so
        // tracking of a newer dialog survives.
        if (currentDialog === this || currentDialog == null) {
            currentDialog = null
            manager = null
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "InformationDialog"
        private const val ARGUMENT_AUDIO = "argument_audio"
        private var currentDialog: InformationDialog? = null
        private var manager: FragmentManager? = null
        private fun getInstanceIfExist(fragmentManager: FragmentManager): InformationDialog? {
            return fragmentManager.findFragmentByTag(TAG) as InformationDialog?
        }

        fun dismiss() {
            currentDialog?.let {
                if (it.isVisible) {
                    it.dismiss()
                }
                it.release()
                currentDialog = null
            } ?: manager?.let {
                getInstanceIfExist(it)?.let { dialog ->
                    if (dialog.isVisible) {
                        dialog.dismiss()
                    }
                }
            }
        }


        fun show(audio: Audio, fragmentManager: FragmentManager) {
            // The same instance gets new arguments on each call, so they always describe the
            // latest audio. A tracked instance that is still added is left as it is.
            currentDialog?.let { if (it.isAdded) return }
            val dialog = currentDialog ?: InformationDialog()
            val bundle = bundleOf(
                ARGUMENT_AUDIO to audio
            )
            dialog.arguments = bundle
            manager = fragmentManager
            currentDialog = dialog
            dialog.show(fragmentManager, TAG)
        }
    }
}
