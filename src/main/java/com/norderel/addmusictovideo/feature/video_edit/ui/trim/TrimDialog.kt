/*
 * Shows a full-screen dialog where the user picks a start and end on an audio clip, previews it,
 * and exports the trimmed audio back to EditVideoActivity. Setup fills the time labels, loads the
 * audio into the trim bar once resumed, and prepares the player. Trim bar events go to
 * TrimAudioViewModel, and player progress flows back to the bar. Observers close the dialog with
 * either the exported audio or an ErrorDialog.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.FragmentTrimBinding
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.common.ErrorDialog
import com.norderel.addmusictovideo.feature.video_cut.VideoCutterEvent
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TrimDialog : BaseFullScreenDialogFragment<FragmentTrimBinding>() {
    val viewModel: TrimAudioViewModel by viewModels()
    override fun bindingView(): FragmentTrimBinding =
        FragmentTrimBinding.inflate(layoutInflater)

    /**
     * Shows endValue minus currentPosition, not end minus start; with endValue 30000 and
     * currentPosition 12000 the label reads 18000 ms.
     */
    private fun setTotalTime() {
        binding.tvTotalTime.text = getString(
            R.string.total_s,
            StringUtils.getDurationDisplayFromMillis((viewModel.endValue - viewModel.currentPosition).toInt())
        )
    }

    override fun initConfig() {
        super.initConfig()
        setTotalTime()
        // The audio reaches the trim bar only after the dialog is resumed, not during this setup
        // call.
        lifecycleScope.launchWhenResumed {
            binding.sbTrimAudio.setAudio(viewModel.getAudio())
        }
        Timber.d("viewModel.audio: ${viewModel.getAudio()}")
        viewModel.initMediaPlayer()
        // If an export is already running, the loading layout replaces the content, as export()
        // does.
        if (viewModel.isExporting()) {
            binding.layoutLoading.visible()
            binding.layoutContent.invisible()
        }
        // The labels start at the full range, 0 to the clip's duration, until the user drags a
        // handle.
        binding.tvStart.text = StringUtils.getDurationDisplayFromMillis(0)
        binding.tvEnd.text = StringUtils.getDurationDisplayFromMillis(viewModel.getAudio().duration)
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.sbTrimAudio.setVideoCutterEvent(object : VideoCutterEvent {
            override fun onEndTimeChanged(endTime: Float) {
                Timber.d("onEndTimeChanged: $endTime")
                viewModel.setEndTimeFromUser(endTime)
                setTotalTime()
                binding.tvEnd.text = StringUtils.getDurationDisplayFromMillis(endTime.toInt())
            }

            // Dragging the playhead seeks the player; toInt truncates, so 1234.9 becomes 1234 ms.
            override fun onProcessChanged(process: Float) {
                Timber.d("onProcessChanged: $process")
                viewModel.seekTo(process.toInt())
            }

            override fun onStartTimeChanged(startTime: Float) {
                Timber.d("onStartTimeChanged: $startTime")
                viewModel.setStartTimeFromUser(startTime)
                setTotalTime()
                binding.tvStart.text = StringUtils.getDurationDisplayFromMillis(startTime.toInt())
            }
        }
        )

        binding.btnCheck.setOnClickListener {
            export()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each progress value moves the trim bar's playhead and is then passed to validTime.
        viewModel.getPlayerWrapper().getProgress().observe(this) {
            binding.sbTrimAudio.setProgressChanged(it)
            viewModel.validTime(it)
        }
        // Any emission, whatever its value, closes this dialog and opens an ErrorDialog on the
        // parent fragment manager.
        viewModel.isLoadingState.observe(this) {
            dismiss()
            val dialog = ErrorDialog()
            dialog.show(parentFragmentManager, ErrorDialog::class.simpleName)
        }

        viewModel.getExportedAudio().observe(this) {
            // The cast throws ClassCastException unless the host activity is EditVideoActivity.
            val activity = requireActivity() as EditVideoActivity
            activity.doneTrimAudio(it)
            dismiss()
        }

        viewModel.getCutAudioExecutor().getProgress().observe(this) {
            binding.tvProgress.text = getString(R.string.download_progress, it.toString())
        }
    }
    /**
     * The content is hidden before the export starts, so the range cannot be changed while it
     * runs.
     */
    private fun export() {
        binding.layoutLoading.visible()
        binding.layoutContent.invisible()
        viewModel.exportAudio()
    }

    override fun isFullScreen() = true

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Playback stays paused on return while an export is running.
        if (viewModel.isExporting()) {
            viewModel.pausePlayer()
        }
    }

    override fun release() {
        viewModel.release()
        super.release()
    }

    companion object {
        const val ARG_AUDIO = "arg_audio"
        const val TAG = "TrimFragment"
        /**
         * bundleOf throws IllegalArgumentException unless Audio is a type a Bundle can hold, such
         * as Parcelable or Serializable.
         */
        fun newInstance(audio: Audio) = TrimDialog().apply {
            arguments = bundleOf(ARG_AUDIO to audio)
        }
    }
}
