/*
 * Previews an audio clip and lets the user pick start and end points on a range slider, then
 * exports the trimmed clip into the video editor's mixer, all in a full-screen fragment.
 * onInitViews puts a MediaPlayerWrapper on the view model and starts playing the audio's url. The
 * slider callbacks store the range in viewModel.currentPosition and endValue, and the progress
 * observer seeks back to the start whenever playback leaves that range. Pressing check asks the
 * view model to export; the exported Audio goes into the mixer's current track, the tracks reload
 * and the dialog closes. The slider callbacks and setupObservers use the player that onInitViews
 * assigns, so they depend on it having run first.
 */
package app.trim

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentTrimBinding
import app.confirmdialog.ErrorDialog
import app.cutter.ui.RangeSliderListener
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.invisible
import app.media.model.Audio
import app.mixer.MixerContainer
import com.arthenica.mobileffmpeg.FFmpeg
import app.util.toTimeString
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.trim.TrimAudioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.player.MediaPlayerWrapper
import timber.log.Timber

class TrimDialog : HiltBaseFragment<FragmentTrimBinding>() {
    val viewModel by viewModels<TrimAudioViewModel>()


    override fun createBinding(): FragmentTrimBinding {
        return FragmentTrimBinding.inflate(layoutInflater)
    }

    override fun onInitViews(bundle: Bundle?) {
        updateTotalTimeText()
        // The slider gets the audio only once the fragment's lifecycle reaches the started state,
        // not during this call.
        lifecycleScope.launchWhenStarted {
            binding.sbTrimAudio.setDataMusic(
                music = viewModel.audio
            )
        }
        Timber.d("viewModel.audio: ${viewModel.audio}")

        viewModel.playerWrapper = MediaPlayerWrapper()
        viewModel.audio.let {
            Timber.d("viewModel.audio 1: $it")
            // The player is pointed at the audio's url and started at once, so the preview plays
            // as soon as the views are set up.
            viewModel.playerWrapper.setSource(it.url)
            viewModel.playerWrapper.resumePlayback()
        }
        if (viewModel.isPlaying) {
            binding.layoutLoading.invisible()
            binding.layoutContent.gone()
        }
        // The labels start at 0 and at the full duration, matching a range that has not been
        // trimmed yet.
        binding.tvStart.text = 0.toTimeString()
        binding.tvEnd.text = viewModel.audio.duration.toTimeString()
    }

    override fun setupListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.sbTrimAudio.setVideoCutterEvent(object : RangeSliderListener {
            override fun onSeekChanged(progress: Float) {
                Timber.d("onProcessChanged: $progress")
                // The float position is cut to an int before seeking, so 1500.7 seeks to 1500.
                viewModel.playerWrapper.seekTo(progress.toInt())
                viewModel.playerWrapper.resumePlayback()
            }

            override fun onStartChanged(startTime: Float) {
                Timber.d("onStartTimeChanged: $startTime")
                // currentPosition holds the range start, and the progress observer seeks back to
                // it when looping.
                viewModel.currentPosition = startTime
                viewModel.playerWrapper.seekTo(startTime.toInt())
                viewModel.playerWrapper.resumePlayback()
                updateTotalTimeText()
                binding.tvStart.text = startTime.toInt().toTimeString()
            }
            override fun onEndChanged(endTime: Float) {
                Timber.d("onEndTimeChanged: $endTime")
                viewModel.endValue = endTime
                // Preview the last three seconds before the new end point
                viewModel.playerWrapper.seekTo(endTime.toInt() - 3 * 1000)
                viewModel.playerWrapper.resumePlayback()
                updateTotalTimeText()
                binding.tvEnd.text = endTime.toInt().toTimeString()
            }
        })
        binding.btnCheck.setOnClickListener {
            viewModel.exportAudio()
        }
    }

    override fun setupObservers() {
        // Each update moves the slider's marker. The end is exclusive: with a start of 5000 and an
        // end of 20000, progress 20000 seeks back to 5000, and so does any progress below 5000.
        viewModel.playerWrapper.progressLive.observe(this) { progress ->
            binding.sbTrimAudio.setProgressChanged(progress)
            // Keep playback looping inside the selected range
            if (progress.toLong().toFloat() < viewModel.currentPosition || progress.toLong().toFloat() >= viewModel.endValue) {
                viewModel.playerWrapper.seekTo(viewModel.currentPosition.toInt())
            }
        }
        // A true loading state shows the error dialog on the activity's fragment manager and then
        // closes this dialog.
        viewModel.isLoadingState.observe(this) { isLoading ->
            if (isLoading == true) {
                ErrorDialog.newInstance().show(
                    requireActivity().supportFragmentManager, ErrorDialog::class.simpleName
                )
                dismiss()
            }
        }
        viewModel.audioItemLiveData.observe(this) { audio: Audio ->
            val activity = requireActivity() as EditVideoActivity
            Timber.d("exported Audio: $audio")
            val audioMixer = activity.binding.audioMixer
            // Without a current track item, only the track reload below runs.
            val exportedItem = audioMixer.trackController.currentItem
            if (exportedItem != null) {
                exportedItem.originalAudio = audio
                MixerContainer.loadAudio(audio) { exportedItem.onAudioLoaded(audio) }
            }
            // This scope is tied to the activity, so the reload runs off the main thread and
            // continues after dismiss(); the mixer is refreshed on the main thread once it finishes.
            activity.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    audioMixer.reloadTracks()
                }
                activity.refreshMixer(true)
            }
            dismiss()
        }
        viewModel.repository.downloadProgress.observe(this) { progress ->
            binding.tvProgress.text = getString(R.string.download_progress, progress.toString())
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun releaseResources() {
        viewModel.playerWrapper.release()
        if (viewModel.isPlaying) {
            // FFmpeg is cancelled only when isPlaying is set; otherwise only the player is
            // released.
            FFmpeg.cancel()
        }
    }

    private fun updateTotalTimeText() {
        // The shown length is end minus start, so an end of 20000 and a start of 5000 pass 15000
        // to toTimeString.
        binding.tvTotalTime.text = getString(
            R.string.total_s, (viewModel.endValue - viewModel.currentPosition).toInt().toTimeString()
        )
    }

    override fun onPause() {
        super.onPause()
        // Playback always pauses when the fragment pauses.
        viewModel.playerWrapper.pause()
    }

    override fun onStop() {
        super.onStop()
        // onStop pauses again, but only while isPlaying is set.
        if (viewModel.isPlaying) {
            viewModel.playerWrapper.pause()
        }
    }

    companion object {
        @JvmField
        val INITIAL_FLAG = 0
    }
}
