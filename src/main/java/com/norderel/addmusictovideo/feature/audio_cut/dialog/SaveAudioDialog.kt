/*
 * Shows a full-screen save dialog with up to three bitrate choices and three tag checkboxes, then
 * hands the chosen settings to the host. On setup, the view model's bitrate list is seeded if it
 * is empty, and its entries label the buttons. A CutAudioInfo is built from the current checkbox
 * states, and each checkbox toggle edits that same object in place. Every quality button writes
 * its bitrate into the object, passes it to the listener taken from the attaching context, and
 * dismisses the dialog.
 */
package com.norderel.addmusictovideo.feature.audio_cut.dialog

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogQualityBinding
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.CutAudioInfo
import com.norderel.addmusictovideo.util.Bitrate
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SaveAudioDialog: BaseDialogFragment<DialogQualityBinding>() {
    /**
     * This is null when the attaching context does not implement the interface; the save buttons
     * then dismiss without reporting anything.
     */
    private var audioInfoListener: AudioInfoListener? = null
    private val qualityViewModel: QualityViewModel by viewModels()

    override fun bindingView(): DialogQualityBinding {
        return DialogQualityBinding.inflate(layoutInflater)
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initConfig() {
        super.initConfig()
        // Guarantees that index 0 exists, since the title, the first button and the initial info
        // all read bitRates[0].
        if(qualityViewModel.bitRates.size <= 0) {
            qualityViewModel.bitRates.add(Bitrate.B128kbs)
        }
        // Integer division drops the remainder, so a value of 192000 is shown as 192 and 127999 as
        // 127.
        binding.tvAudioQuality.text = getString(R.string.original_quality, qualityViewModel.bitRates[0].value/1000)
        qualityViewModel.createAudioInfo(
            binding.cbMusic.isChecked,
            binding.cbRingtone.isChecked,
            binding.cbAlarm.isChecked,
            qualityViewModel.bitRates[0]
        )
        // Only the first three entries get a button, and later entries are ignored. The second and
        // third buttons are made visible only when their entry exists.
        qualityViewModel.bitRates.forEachIndexed { index, bitrate ->
            when(index){
                0->{
                    binding.btnOriginal.text = getString(R.string.audio_quality, bitrate.value/1000)
                }

                1->{
                    binding.btnNormal.text = getString(R.string.audio_quality, bitrate.value/1000)
                    binding.btnNormal.visible()
                }

                2->{
                    binding.btnLower.text = getString(R.string.audio_quality, bitrate.value/1000)
                    binding.btnLower.visible()
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnInfo.setOnClickListener {
            val tagInfoDialog = AudioTagInfoDialog()
            tagInfoDialog.show(childFragmentManager, "AudioTagInfoDialog")
        }
        binding.btnOriginal.setOnClickListener {
            // The three quality buttons differ only in which index they copy into the shared info
            // object before reporting it.
            qualityViewModel.cutAudioInfo.bitrate = qualityViewModel.bitRates[0]
            audioInfoListener?.onSaveAudioWithInfo(qualityViewModel.cutAudioInfo)
            dismiss()
        }
        binding.btnNormal.setOnClickListener {
            qualityViewModel.cutAudioInfo.bitrate = qualityViewModel.bitRates[1]
            audioInfoListener?.onSaveAudioWithInfo(qualityViewModel.cutAudioInfo)
            dismiss()
        }
        binding.btnLower.setOnClickListener {
            qualityViewModel.cutAudioInfo.bitrate = qualityViewModel.bitRates[2]
            audioInfoListener?.onSaveAudioWithInfo(qualityViewModel.cutAudioInfo)
            dismiss()
        }
        // Each toggle overwrites its tag on the object created in initConfig, so the value sent on
        // save is the last checked state.
        binding.cbMusic.setOnCheckedChangeListener { compoundButton, isCheckedMusic ->
            qualityViewModel.cutAudioInfo.musicTag = isCheckedMusic
        }
        binding.cbRingtone.setOnCheckedChangeListener { compoundButton, isCheckedMusic ->
            qualityViewModel.cutAudioInfo.ringtoneTag = isCheckedMusic
        }
        binding.cbAlarm.setOnCheckedChangeListener { compoundButton, isCheckedMusic ->
            qualityViewModel.cutAudioInfo.alarmTag = isCheckedMusic
        }
        // Tapping the root view closes the dialog without calling the listener.
        binding.btnRoot.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is expected to implement AudioInfoListener
        try {
            // If the host is of another type, this cast throws; the exception is logged and
            // swallowed, and the listener stays null.
            audioInfoListener = context as AudioInfoListener
        }catch (e: Exception){
            Timber.d("onAttach: ${e.message}")
        }
    }
    companion object{
        private const val TAG = "QualityDialog"
        const val ARG_AUDIO = "audio"
        /**
         * Stores the audio in the arguments under ARG_AUDIO; bundleOf throws if the value is of a
         * type a Bundle cannot hold.
         */
        fun newInstance(audio: Audio) = SaveAudioDialog().apply {
            arguments = bundleOf(
                ARG_AUDIO to audio
            )
        }
    }
    interface AudioInfoListener{
        fun onSaveAudioWithInfo(cutAudioInfo: CutAudioInfo)
    }
}
