/*
 * Lets the user pick a volume for the whole video while previewing it, then passes the chosen
 * value to EditVideoActivity. Unlike the audio screen, drags write straight into the volume
 * LiveData. The observer is the one place that updates the label, the reset state and the bar, and
 * it forwards each value to viewModel.setVolume. The trimmer view sends seek positions to the
 * player, and the player's progress moves the trimmer back. The player is paused in onPause and
 * released in release.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume

import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentVolumeVideoBinding
import com.norderel.addmusictovideo.feature.video_cut.VideoCutterEvent
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.model.Video
import com.norderel.addmusictovideo.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoVolumeFragment: VideoVolumeAdjust() {
    override fun bindingView(): FragmentVolumeVideoBinding {
        return FragmentVolumeVideoBinding.inflate(layoutInflater)
    }

    private val viewModel: VideoVolumeViewModel by viewModels()

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initConfig() {
        super.initConfig()

        lifecycleScope.launchWhenResumed {
            binding.videoTrimmer.setVideo(viewModel.video)
        }

        // Seeds the bar from the current volume; the !! requires the view model to hold a value
        // before initConfig runs.
        binding.sbVolume.setProgress(viewModel.volume.value!!)

        binding.tvTotalTime.text =
            StringUtils.getDurationDisplayFromMillis(viewModel.video.duration)
    }

    override fun initListener() {
        super.initListener()

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnCheck.setOnClickListener {
            (requireActivity() as EditVideoActivity).doneChangeVolumeForVideo(viewModel.volume.value!!)
            dismiss()
        }

        binding.btnReset.setOnClickListener {
            // Restores the volume the video came with; the observer then updates the bar and
            // applies the value.
            viewModel.volume.value = viewModel.video.volume
        }

        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, process: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.volume.value = process
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        binding.videoTrimmer.registerVideoCutterEvent(object : VideoCutterEvent {
            override fun onProcessChanged(process: Float) {
                viewModel.player.seekTo(process.toInt())
            }

            // Trim range changes are ignored here; only the playback position is used.
            override fun onStartTimeChanged(startTime: Float) {

            }

            override fun onEndTimeChanged(endTime: Float) {
            }

        })
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.player.progress.observe(this) { progress ->
            binding.videoTrimmer.onProgressChanged(progress)
        }

        viewModel.volume.observe(this) {
            binding.btnReset.isSelected = it == null || it != viewModel.video.volume
            binding.tvVolumeValue.text = it.toString()
            viewModel.setVolume(it)
            // Programmatic progress reports fromUser as false, so the listener does not write the
            // value back and loop.
            binding.sbVolume.progress = it
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.player.pause()
    }

    override fun release() {
        super.release()
        // Frees the player after the base class's own release steps.
        viewModel.player.release()
    }

    companion object {
        const val TAG = "VideoVolumeFragment"

        /**
         * Argument key under which newInstance stores the Video.
         */
        const val KEY_VIDEO = "video_uri"

        fun newInstance(video: Video): VideoVolumeFragment {
            return VideoVolumeFragment().apply {
                arguments = bundleOf(
                    KEY_VIDEO to video
                )
            }
        }
    }
}
