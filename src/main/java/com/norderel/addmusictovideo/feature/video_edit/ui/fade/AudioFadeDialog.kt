/*
 * Shows a full-screen dialog where the user sets fade-in and fade-out lengths for one audio mixer
 * item, previews it and exports the faded audio. The item comes in through the fragment arguments
 * and goes to AudioFadeViewModel, which holds the player, the fade values and the export. Seek bar
 * listeners push user changes into the view model, and LiveData observers push fade values,
 * playback progress and the export outcome back into the views. A finished export is handed to the
 * hosting EditVideoActivity, and the dialog then closes.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade

import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.FragmentAudioFadeBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.common.ErrorDialog
import com.norderel.addmusictovideo.feature.video_edit.engine.item.AudioMixerItem
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class AudioFadeDialog : DialogFragment<FragmentAudioFadeBinding>() {

    companion object {
        const val TAG = "AudioFadeFragment"
        const val ARG_AUDIO_MIXER_ITEM = "arg_audio_mixer_item"

        /**
         * Packs the item into the arguments so it survives recreation; initConfig reads it back
         * and fails if it is absent.
         */
        fun newInstance(audio: AudioMixerItem): AudioFadeDialog {
            val dialog = AudioFadeDialog()
            dialog.arguments = bundleOf(ARG_AUDIO_MIXER_ITEM to audio)
            return dialog
        }
    }

    val viewModel by viewModels<AudioFadeViewModel>()

    override fun isFullScreen(): Boolean = true

    override fun bindingView(): FragmentAudioFadeBinding {
        return FragmentAudioFadeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // The non-null assertion throws when the dialog was not built through newInstance, because
        // the item is the only source of the audio and its duration.
        val audioMixerItem = arguments?.getParcelable<AudioMixerItem>(ARG_AUDIO_MIXER_ITEM)!!
        viewModel.extractAudioMixerItem(audioMixerItem)
        Timber.d("duration: ${viewModel.audioMixerItem.audio.duration}")

        setDurationFadeSeekbar(viewModel.audioMixerItem.audio.duration)

        setTotalTime()

        // setAudio is a suspend function, so it runs in a coroutine that waits until the dialog is
        // resumed.
        lifecycleScope.launchWhenResumed {
            binding.sbFadeAudio.setAudio(viewModel.audioMixerItem.audio)
        }

        // While an export is still running, the content is hidden behind the loading layer and
        // playback is not started.
        if (viewModel.isExporting()) {
            binding.layoutLoading.visible()
            binding.layoutContent.invisible()
        } else {
            viewModel.play()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.sbFadeAudio.setProgressListener(object : AudioPlayingListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // Only user drags seek and resume playback, so progress pushed from the player
                // through setProgress does not loop back into a seek.
                if (fromUser) {
                    viewModel.seekTo(progress)
                    viewModel.play()
                }
            }
        })

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The loading layer stays up until exportedMixerItem or exportFailed reports the outcome.
        binding.btnCheck.setOnClickListener {
            binding.layoutLoading.visible()
            viewModel.export()
        }

        binding.sbFadeIn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setupFadeIn(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.sbFadeOut.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setupFadeOut(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.fadeIn.observe(this, Observer {
            if (it == null) return@Observer

            // The value is rounded for the label and the seek bar but multiplied by 1000 for
            // sbFadeAudio, so a fade of 2.6 shows 3 and sets 2600.
            binding.tvFadeInValue.text = getString(R.string.fade_in_value, it.roundToInt().toString())
            binding.sbFadeIn.progress = it.roundToInt()
            binding.sbFadeAudio.setFadeIn((it * 1000).roundToInt())
        })

        viewModel.fadeOut.observe(this, Observer {
            if (it == null) return@Observer

            binding.tvFadeOutValue.text = getString(R.string.fade_out_value, it.roundToInt().toString())
            binding.sbFadeOut.progress = it.roundToInt()
            binding.sbFadeAudio.setFadeOut((it * 1000).roundToInt())
        })

        viewModel.mediaPlayerWrapper.progress.observe(this) {
            binding.sbFadeAudio.setProgress(it)
        }

        // The dialog closes first, and the error dialog is shown on the parent fragment manager so
        // it outlives this one.
        viewModel.exportFailed.observe(this) {
            dismiss()
            ErrorDialog().show(parentFragmentManager, ErrorDialog::class.java.simpleName)
        }

        viewModel.exportedMixerItem.observe(this) {
            // The host must be EditVideoActivity or the cast throws; it receives the exported item
            // before the dialog closes.
            binding.layoutLoading.gone()

            (requireActivity() as EditVideoActivity).doneFadeAudio(it)

            dismiss()
        }

        viewModel.fadeAudioExecutor.progress.observe(this) {
            binding.tvProgress.text = getString(R.string.download_progress, "$it")
        }
    }

    /**
     * Caps both fade bars at the whole-second length only when the audio is shorter than 10
     * seconds: 7800 ms becomes 7 by integer division, while 12000 ms leaves both maximums
     * unchanged.
     */
    private fun setDurationFadeSeekbar(duration: Int) {
        // total duration in whole seconds
        val roundDuration = duration / 1000

        if (roundDuration < 10) {
            Timber.d("duration_fade 0: $duration")
            Timber.d("duration_fade 1: $roundDuration")
            binding.sbFadeOut.max = roundDuration
            binding.sbFadeIn.max = roundDuration
        }
    }

    private fun setTotalTime() {
        binding.tvTotalTime.text = getString(
            R.string.total_s,
            StringUtils.getDurationDisplayFromMillis(viewModel.audioMixerItem.audio.duration)
        )
    }

    /**
     * Playback resumes whenever the dialog starts again, unless an export is running.
     */
    override fun onStart() {
        if (!viewModel.isExporting()) {
            viewModel.play()
        }

        super.onStart()
    }

    /**
     * Pausing on stop keeps audio from playing while the dialog is hidden.
     */
    override fun onStop() {
        super.onStop()
        viewModel.pausePlayer()
    }

    override fun release() {
        viewModel.release()

        super.release()
    }

}
