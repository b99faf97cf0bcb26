/*
 * Fragment screen for adjusting one mixer item's volume while previewing its audio. On creation it
 * loads the item's waveform on the IO dispatcher, applies a lower bound to the volume seekbar and
 * registers itself to receive waveform seeks. The view model's volume LiveData drives the seekbar,
 * the value label and the reset button. The player's position LiveData moves the waveform
 * indicator and its time label. Confirm posts a "success" fragment result before popping, close
 * only pops, and pausing the fragment pauses playback.
 */
package app.volumeedit

import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentVolumeAudioEditBinding
import com.norderel.addmusictovideo.util.VolumeUtils
import timber.log.Timber
import app.media.TimeFormatter
import com.norderel.addmusictovideo.feature.video_edit.ui.volume.AudioVolumeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AudioVolumeFragment : InjectableFragment<FragmentVolumeAudioEditBinding>(), ValueListener {

    val viewModel: AudioVolumeViewModel by viewModels()

    override fun createBinding(): FragmentVolumeAudioEditBinding {
        return FragmentVolumeAudioEditBinding.inflate(layoutInflater)
    }

    override fun isFullScreen(): Boolean =
        true


    override fun onInitViews(savedInstanceState: Bundle?) {
        // The waveform is decoded on the IO dispatcher once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            val seekbar = binding.sbAudio
            val audio = viewModel.mixerItem.audio
            withContext(Dispatchers.IO) {
                seekbar.loadWaveform(audio)
            }
        }

        // SeekBar.min exists only from API 26; on older versions the clamp in onProgressChanged
        // enforces the floor instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sbVolume.min = VolumeUtils.MIN_VOLUME
        }

        // Drags on the waveform call back into onValueChanged, which seeks the player.
        binding.sbAudio.setVideoEditVolumeEvent(this)
    }

    override fun onValueChanged(value: Float) {
        // The fractional position is truncated toward zero before seeking.
        viewModel.audioPlayer.seekTo(value.toInt())
    }

    override fun setupListeners() {
        binding.btnCheck.setOnClickListener {
            // The bundle is empty; the result key alone tells the listener the change was
            // accepted.
            setFragmentResult("success", bundleOf())
            safePopBackStack()
        }

        binding.btnClose.setOnClickListener {
            // Leaves without posting a result, so the caller gets no "success" signal.
            safePopBackStack()
        }

        binding.btnReset.setOnClickListener {
            viewModel.setVolume(viewModel.mixerItem.defaultVolume)
        }

        binding.sbVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Ignoring programmatic changes keeps the volume observer's progress updates from
                // being sent back to the view model.
                if (fromUser){
                    // Volume never goes below 10
                    if (progress >= VolumeUtils.MIN_VOLUME) {
                        viewModel.setVolume(progress)
                    } else {
                        viewModel.setVolume(VolumeUtils.MIN_VOLUME)
                    }
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar?) {}
            override fun onStopTrackingTouch(seek: SeekBar?) {}
        })
    }

    override fun setupObservers() {
        viewModel.audioPlayer.currentPosition.observe(this) { audioPlayCurrentPosition ->
            val seekbar = binding.sbAudio
            val position = audioPlayCurrentPosition.toFloat()
            val audio = seekbar.audio
            if (audio != null) {
                val currentPosition = position.toInt()
                seekbar.currentPosition = currentPosition
                val indicatorRect = seekbar.indicatorRect
                // Maps playback position to pixels, centered on the indicator: position 5000 of
                // duration 10000 in an 800-wide view with half width 4 gives left 396.
                val left = position / audio.duration * seekbar.viewWidth - seekbar.indicatorHalfWidth
                indicatorRect.left = left
                indicatorRect.right = seekbar.indicatorWidth + left
                seekbar.textCenterX = (left + indicatorRect.right) / 2.0f
                val timeText = TimeFormatter.format(currentPosition)
                val textBounds = seekbar.textBounds
                seekbar.textPaint.getTextBounds(timeText, 0, timeText.length, textBounds)
                // Keep the time label inside the view bounds
                if (indicatorRect.centerX() < textBounds.centerX()) {
                    seekbar.textCenterX = textBounds.centerX().toFloat()
                }
                // Mirror case at the right edge: the label center is held half a label width
                // inside viewWidth.
                if (seekbar.viewWidth - textBounds.centerX() < indicatorRect.centerX()) {
                    seekbar.textCenterX = seekbar.viewWidth - textBounds.centerX()
                }
                seekbar.invalidate()
            }
        }
        viewModel.volume.observe(this) {
            // The reset button shows as selected only while the volume differs from the item's
            // default.
            binding.btnReset.setSelected(it != viewModel.mixerItem.defaultVolume)
            binding.tvVolumeValue.text = it.toString()
            // Values below the minimum still update the text label but leave the seekbar
            // unchanged.
            if (it >= VolumeUtils.MIN_VOLUME) {
                binding.sbVolume.progress = it
            }

        }
    }

    override fun onPause() {
        super.onPause()

        Timber.d("start_config_volume: pause")
        // Stops preview playback whenever the screen leaves the foreground.
        viewModel.audioPlayer.pause()
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
