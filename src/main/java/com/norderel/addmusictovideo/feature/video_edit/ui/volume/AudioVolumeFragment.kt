/*
 * Lets the user pick a volume for one audio mixer item while previewing that audio, then passes
 * the chosen value to EditVideoActivity. Drags on sbVolume go through viewModel.setVolume. The
 * volume observer then copies each value onto the label, the reset button and the bar, which keeps
 * them in step with the LiveData. The audio strip reports seek positions to the player through
 * VideoEditVolumeEvent, and the player's progress moves the strip back. Nothing is written to
 * mixerItem until the check button is pressed.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume

import android.os.Build
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentVolumeAudioEditBinding
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class AudioVolumeFragment : AudioVolumeAdjust(), VideoEditVolumeEvent {
    override fun bindingView(): FragmentVolumeAudioEditBinding {
        return FragmentVolumeAudioEditBinding.inflate(layoutInflater)
    }

    private val viewModel: AudioVolumeViewModel by viewModels()

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Truncates the strip's position to a whole number before seeking, so 1234.9 becomes 1234.
     */
    override fun onProcessChanged(process: Float) {
        viewModel.audioPlayer.seekTo(process.toInt())
    }

    override fun initConfig() {
        super.initConfig()

        lifecycleScope.launchWhenCreated {
            binding.sbAudio.setAudio(viewModel.mixerItem.audio)
        }

        // SeekBar.min exists only from API 26, so older devices rely on the clamp in the seek bar
        // listener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbVolume.min = MIN_VOLUME
        }

        binding.sbAudio.setVideoEditVolumeEvent(this)
    }

    override fun initListener() {
        super.initListener()

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Copies the pending volume into mixerItem first, so the activity receives the confirmed
        // value; the !! throws if volume has no value yet.
        binding.btnCheck.setOnClickListener {
            viewModel.mixerItem.apply {
                volume = viewModel.volume.value!!
            }
            (requireActivity() as EditVideoActivity).doneChangeVolumeForAudio(
                viewModel.mixerItem.volume
            )
            dismiss()
        }

        binding.btnReset.setOnClickListener {
            viewModel.setVolume(viewModel.mixerItem.defaultVolume)
        }

        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, process: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Values below the floor are raised to it: a drag to 4 on a pre-API-26 bar
                    // sets the volume to 10.
                    if (process >= MIN_VOLUME) {
                        viewModel.setVolume(process)
                    } else {
                        viewModel.setVolume(MIN_VOLUME)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.audioPlayer.progress.observe(this) { progress ->
            binding.sbAudio.onProgressChanged(progress)
        }

        viewModel.volume.observe(this) { volumeLiveData ->
            binding.btnReset.isSelected =
                volumeLiveData == null || volumeLiveData != viewModel.mixerItem.volume
            binding.tvVolumeValue.text = volumeLiveData.toString()

            // Setting progress here reports fromUser as false, so the listener is not triggered
            // again.
            if (volumeLiveData >= MIN_VOLUME) {
                binding.sbVolume.progress = volumeLiveData
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("start_config_volume: pause")
        viewModel.audioPlayer.pause()
    }

    companion object {
        const val TAG = "AudioVolumeFragment"
        const val MIN_VOLUME = 10
        const val ARG_AUDIO_MIXER_ITEM = "arg_audio_mixer_item"

        fun newInstance(mixerItem: AudioMixerItem): AudioVolumeFragment {
            return AudioVolumeFragment().apply {
                arguments = bundleOf(
                    ARG_AUDIO_MIXER_ITEM to mixerItem
                )
            }
        }
    }
}
