/*
 * Shows a full-screen dialog where the user sets fade-in and fade-out lengths, in whole seconds,
 * for one audio mixer item, while its original audio plays through the view model's player.
 * onInitViews seeds the view model's fade states and seekbar ranges from the item passed as an
 * argument. The seekbar listeners write user moves back into those states and keep their sum
 * within the audio length. The observers mirror the states onto the labels, seekbars and waveform
 * view. When audioMixerItemState emits, the dialog reloads the editor activity's mixer and closes;
 * a true boolState closes it and shows an error dialog instead.
 */
package app.audio.waveform

import android.os.Bundle
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.albetia.ui.ButtonClickListener
import com.norderel.addmusictovideo.databinding.FragmentAudioFadeBinding as AudioFadeBinding
import app.audio.waveform.HiltFragmentLegacyBase as BaseDialogFragment
import app.click.ActionClickListener2
import app.common.setPreviewCallback
import app.confirmdialog.ErrorDialog
import com.arthenica.mobileffmpeg.FFmpeg
import app.media.TimeFormatter
import app.preview.AudioMixerItem
import app.preview.PreviewCopyCallback
import com.norderel.addmusictovideo.extension.hide
import com.norderel.addmusictovideo.extension.show
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

class AudioFadeDialog : BaseDialogFragment<AudioFadeBinding>() {
    /**
     * The view model is scoped to this fragment, so the fade states, player and isFading flag
     * outlive a configuration change while the dialog stays open.
     */
    val viewModel: AudioFadeViewModel by viewModels()

    override fun createBinding(): AudioFadeBinding {
        return AudioFadeBinding.inflate(layoutInflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onInitViews(savedInstanceState: Bundle?) {
        viewModel.let {
            // The argument is required: the !! throws if the dialog was created without an
            // AudioMixerItem under this key.
            it.audioMixerItem =
                arguments?.getParcelable<AudioMixerItem>("arg_audio_mixer_item")!!
            // postValue delivers on the main thread later, so the observers apply the initial fade
            // values after this setup returns rather than immediately.
            it.fadeInState.postValue(viewModel.audioMixerItem.fadeIn)
            it.fadeOutState.postValue(viewModel.audioMixerItem.fadeOut)
            // Integer division drops the fraction before conversion, so 12345 ms gives a limit of
            // 12.0 seconds, not 12.345.
            it.fadeValue = (viewModel.audioMixerItem.audio.duration / 1000).toFloat()
            it.playerWrapper.setSource(viewModel.audioMixerItem.originalAudio.url)
        }

        Timber.d("duration: ${viewModel.audioMixerItem.audio.duration}")
        viewModel.audioMixerItem.audio.duration.also { milliseconds ->
            val seconds = milliseconds / 1000
            // Only clips shorter than 10 seconds narrow the seekbars; for example, 7500 ms sets
            // both maxima to 7. Longer clips keep the maximum defined in the layout.
            if (seconds < 10) {
                Timber.d("duration_fade 0: $milliseconds")
                Timber.d("duration_fade 1: $seconds")
                binding.sbFadeOut.max = seconds
                binding.sbFadeIn.max = seconds
            }
        }
        binding.tvTotalTime.text =
            getString(
                R.string.total_s,
                TimeFormatter.formatTime(viewModel.audioMixerItem.audio.duration)
            )
        // Waits until the lifecycle reaches at least CREATED before handing the audio to the
        // waveform view.
        lifecycleScope.launchWhenCreated {
            binding.sbFadeAudio.setMediaUrl(viewModel.audioMixerItem.audio)
        }
        // A fade still running, as after recreation, keeps the loading layout up and the content
        // hidden; otherwise the preview starts paused.
        if (viewModel.isFading) {
            binding.layoutLoading.show()
            binding.layoutContent.hide()
        } else {
            viewModel.playerWrapper.pause()
        }
    }

    override fun setupListeners() {
        binding.let {
            it.sbFadeAudio.setProgressListener(object : FadeChangeListener {
                // Only user drags on the waveform seek the preview, and playback pauses at the new
                // position; progress updates pushed from the player are ignored here.
                override fun onValueChanged(progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        viewModel.playerWrapper.seekTo(progress)
                        viewModel.playerWrapper.pause()
                    }
                }
            })
            it.btnClose.setOnClickListener(ActionClickListener2(12, this))

            it.btnCheck.setOnClickListener(ButtonClickListener(11, this))
            it.sbFadeIn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        viewModel.let {
                            val newFadeInValue = progress.toFloat()

                            val currentFadeOut = viewModel.fadeOutState.value ?: 0f
                            val maxDuration = viewModel.fadeValue

                            // Caps fade-in at the clip length in seconds held in fadeValue.
                            val updatedFadeIn = if (newFadeInValue >= maxDuration) {
                                maxDuration
                            } else {
                                newFadeInValue
                            }

                            viewModel.fadeInState.value = updatedFadeIn

                            // Fade-in and fade-out together may not exceed the audio length
                            if (currentFadeOut + updatedFadeIn > maxDuration) {
                                // Example: with fadeValue 12 and fade-out at 8, moving fade-in to
                                // 6 gives a sum of 14, so fade-out drops to 6.
                                viewModel.fadeOutState.value = maxDuration - updatedFadeIn
                            }
                        }

                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            it.sbFadeOut.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        viewModel.let {
                            val newFadeOutValue = progress.toFloat()

                            val currentFadeIn = viewModel.fadeInState.value ?: 0f
                            val maxDuration = viewModel.fadeValue

                            // Caps fade-out at fadeValue, mirroring the fade-in listener.
                            val updatedFadeOut = if (newFadeOutValue >= maxDuration) {
                                maxDuration
                            } else {
                                newFadeOutValue
                            }

                            viewModel.fadeOutState.value = updatedFadeOut

                            // Example: with fadeValue 12 and fade-in at 5, moving fade-out to 10
                            // gives a sum of 15, so fade-in drops to 2.
                            if (currentFadeIn + updatedFadeOut > maxDuration) {
                                viewModel.fadeInState.value = maxDuration - updatedFadeOut
                            }
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
    }

    override fun setupObservers() {
        viewModel.run {
            // Fade values are stored in seconds; the label and seekbar get the rounded whole
            // seconds, and the waveform gets milliseconds. For example, 2.4 shows "2" and sends
            // 2400. Setting progress here reaches the listener with fromUser false, so it does not
            // loop back into the states.
            fadeInState.observe(this@AudioFadeDialog) { fadeIn ->
                fadeIn?.let {
                    binding.tvFadeInValue.text = getString(R.string.fade_in_value, it.roundToInt().toString())
                    binding.sbFadeIn.progress = it.roundToInt()
                    binding.sbFadeAudio.setFadeIn((it * 1000).roundToInt())
                }
            }

            fadeOutState.observe(this@AudioFadeDialog) { fadeOut ->
                fadeOut?.let {
                    binding.tvFadeOutValue.text = getString(R.string.fade_out_value, it.roundToInt().toString())
                    binding.sbFadeOut.progress = it.roundToInt()
                    binding.sbFadeAudio.setFadeOut((it * 1000).roundToInt())
                }
            }

            playerWrapper.progress.observe(this@AudioFadeDialog) { progress ->
                binding.sbFadeAudio.setProgress(progress)
            }

            // A true value closes this dialog and shows an error dialog on the activity's fragment
            // manager.
            boolState.observe(this@AudioFadeDialog) { bool ->
                if (bool == true) {
                    dismiss()
                    ErrorDialog.newEmptyInstance()
                        .show(requireActivity().supportFragmentManager, ErrorDialog::class.simpleName)
                }
            }

            // The cast throws unless the host is EditVideoActivity. If the mixer has a current
            // item, a PreviewCopyCallback linking it to the emitted item is set on the new audio.
            audioMixerItemState.observe(this@AudioFadeDialog) { audioMixerItem ->
                binding.layoutLoading.isVisible = false
                val activity = (requireActivity() as EditVideoActivity)
                val mixerContainer = activity.binding.mixerContainer
                val mixer = mixerContainer.mixer
                mixer.currentItem?.let {
                    audioMixerItem.audio.setPreviewCallback(PreviewCopyCallback(it, audioMixerItem))
                }
                // Runs in a new IO scope not tied to this fragment, so the reload continues after
                // dismiss and is not awaited before the refresh below.
                CoroutineScope(Dispatchers.IO).launch { mixerContainer.reloadTracks() }
                activity.refreshMixer(true)

                dismiss()

            }

            // Shows the repository's download progress while the loading layout is visible.
            repository.downloadProgress.observe(this@AudioFadeDialog) { progress ->
                binding.tvProgress.text = getString(R.string.download_progress, progress.toString())
            }
        }
    }

    /**
     * The player is always released; FFmpeg is cancelled only while a fade is in progress.
     */
    override fun releaseResources() {
        viewModel.run {
            playerWrapper.release()

            if (isFading) {
                FFmpeg.cancel()
            }
        }
    }

    /**
     * Pause before the base call so playback stops whenever the dialog leaves the foreground.
     * onResume starts it again, unless a fade is running.
     */
    override fun onPause() {
        viewModel.playerWrapper.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isFading) {
            viewModel.playerWrapper.play()
        }
    }
}
