/*
 * A full-screen, dismissable fragment lets the user set when a sticker starts and ends in the
 * edited video, using a custom range seek bar and four step buttons. The sticker item arrives in
 * the fragment arguments. initConfig hands it to the fragment's own view model, along with the
 * activity's video duration and videoWithAudioLiveData value, and seeds the bar's start and end.
 * Seek bar callbacks and button presses go into that view model, and its LiveData for start, end,
 * max progress, playing state and player progress is observed back into the labels and the bar.
 * Holding a step button repeats its step on the main-thread handler until the finger lifts, and OK
 * passes the view model's updated sticker to EditVideoActivity.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.sticker

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.databinding.FragmentChangeStickerTimeBinding
import com.norderel.addmusictovideo.extension.getDurationDisplay2FromMillis
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeListener
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import com.norderel.addmusictovideo.util.milliSecondToSecond
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeTimeVideoStickerFragment : BaseFullScreenFragment<FragmentChangeStickerTimeBinding>(),
    CustomTimeListener, View.OnTouchListener, View.OnLongClickListener {

    /**
     * Shared with the host activity; it supplies the video duration, the videoWithAudioLiveData
     * value and the tool panel height.
     */
    private val activityViewModel by activityViewModels<EditVideoViewModel>()
    /**
     * Scoped to this fragment; it holds the edited start and end, the playback state and the
     * long-click flag.
     */
    private val viewModel by viewModels<ChangeTimeVideoStickerViewModel>()

    /**
     * Bound to the main looper so repeated steps run on the UI thread and can touch the views.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Repeats the step of the held button every 100 ms while a long click lasts
    private val runnable = object : Runnable {
        override fun run() {
            // currentView is lateinit, so it must be assigned before the first post; onLongClick
            // always sets it right before posting.
            when (currentView) {
                binding.btnPlusLeft -> {
                    binding.sbCustomTime.plushLeft()
                }

                binding.btnPlusRight -> {
                    binding.sbCustomTime.plushRight()
                }

                binding.btnReduceLeft -> {
                    binding.sbCustomTime.reduceLeft()
                }

                binding.btnReduceRight -> {
                    binding.sbCustomTime.reduceRight()
                }
            }
            // The runnable re-posts itself only while the flag stays true. onTouch clears the flag
            // and drops pending callbacks on ACTION_UP or ACTION_CANCEL, which ends the loop.
            if (viewModel.isLongClick) {
                handler.postDelayed(this, 100L)
            }
        }
    }
    /**
     * The button whose step the runnable repeats; it is assigned only in onLongClick.
     */
    private lateinit var currentView: View

    override fun bindingView(): FragmentChangeStickerTimeBinding {
        return FragmentChangeStickerTimeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // With no argument, the view model gets no configs and the bar keeps its defaults. Both
        // activity LiveData values are force-unwrapped, so they must be loaded before this
        // fragment is shown.
        arguments?.getParcelable<DrawableVideoFloatingItem>(ARG_DRAWABLE_VIDEO_FLOATING_ITEM)
            ?.let {
                viewModel.setConfigs(
                    it,
                    activityViewModel.video.value!!.duration,
                    activityViewModel.videoWithAudioLiveData.value!!
                )
                binding.sbCustomTime.setStartTime(it.startTime)
                binding.sbCustomTime.setEndTime(it.endTime)
            }
        binding.sbCustomTime.setCustomTimeListener(this)

        // These touch listeners only catch the release; they return false, so each button's own
        // click and long-click detection still runs.
        binding.btnPlusLeft.setOnTouchListener(this)
        binding.btnPlusRight.setOnTouchListener(this)
        binding.btnReduceRight.setOnTouchListener(this)
        binding.btnReduceLeft.setOnTouchListener(this)

        binding.btnPlusLeft.setOnLongClickListener(this)
        binding.btnPlusRight.setOnLongClickListener(this)
        binding.btnReduceRight.setOnLongClickListener(this)
        binding.btnReduceLeft.setOnLongClickListener(this)
    }


    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The host must be an EditVideoActivity, or the cast throws.
        binding.btnOk.setOnClickListener {
            dismiss()
            (requireActivity() as EditVideoActivity).updateSticker(viewModel.updateSticker())
        }
        // A single tap steps once; a hold is handled through onLongClick instead.
        binding.btnPlusLeft.setOnClickListener { binding.sbCustomTime.plushLeft() }
        binding.btnReduceLeft.setOnClickListener { binding.sbCustomTime.reduceLeft() }
        binding.btnPlusRight.setOnClickListener { binding.sbCustomTime.plushRight() }
        binding.btnReduceRight.setOnClickListener { binding.sbCustomTime.reduceRight() }

        binding.btnTogglePlay.setOnClickListener { viewModel.togglePlay() }
        // The player position passes through validSelectedPlayingProgress before it moves the
        // bar's current marker.
        viewModel.progressPlayer.observe(this) {
            binding.sbCustomTime.setCurrentProgress(viewModel.validSelectedPlayingProgress(it))
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.heightLayoutTool.observe(this) {
            val params = binding.layoutContent.layoutParams
            params.height = it
            binding.layoutContent.layoutParams = params
        }
        viewModel.maxProgress.observe(this) {
            binding.sbCustomTime.setMaxProgress(it)
        }

        // Both this observer and the end-time one refresh the total label, because changing either
        // end changes totalTime.
        viewModel.startTime.observe(this) {
            binding.tvStartTime.text = viewModel.startTime.value!!.getDurationDisplay2FromMillis()
            binding.tvTotalTime.text =
                milliSecondToSecond(viewModel.totalTime).toString()
        }
        viewModel.endTime.observe(this) {
            binding.tvTotalTime.text =
                milliSecondToSecond(viewModel.totalTime).toString()
            binding.tvEndTime.text = viewModel.endTime.value!!.getDurationDisplay2FromMillis()
        }

        viewModel.isPlaying.observe(this) {
            binding.btnTogglePlay.isSelected = it
        }

        // While the user drags a handle, cancelling is turned off, so a back press or an outside
        // tap can't close the fragment mid-drag.
        viewModel.isHandleFromUser.observe(this){
            isCancelable = !it
        }
    }

    override fun onStartTimeChanged(progress: Int) {
        viewModel.startTimeChanged(progress)
    }

    override fun onEndTImeChanged(progress: Int) {
        viewModel.endTimeChanged(progress)
    }

    /**
     * Moving the bar's playback marker seeks the player to that position.
     */
    override fun onProgressChanged(progress: Int) {
        viewModel.seekTo(progress)
    }

    override fun onHandle(isHandleFromUser: Boolean) {
        // Runs the interface's default implementation first, then mirrors the flag into LiveData.
        super<CustomTimeListener>.onHandle(isHandleFromUser)
        viewModel.isHandleFromUser.value = isHandleFromUser
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground.
        viewModel.pause()
    }

    companion object {

        private const val ARG_DRAWABLE_VIDEO_FLOATING_ITEM = "arg_drawable_video_floating_item"

        const val TAG = "ChangeTimeVideoSticker"

        /**
         * The item is stored as a Parcelable argument, so it is restored with the fragment's
         * arguments when the fragment is recreated.
         */
        fun newInstance(floatingItem: DrawableVideoFloatingItem): ChangeTimeVideoStickerFragment {
            val fragment = ChangeTimeVideoStickerFragment()
            fragment.arguments = bundleOf(ARG_DRAWABLE_VIDEO_FLOATING_ITEM to floatingItem)
            return fragment
        }
    }

    override fun onTouch(v: View, e: MotionEvent): Boolean {
        // On release or cancel, the bar's current start and end are copied into the view model, so
        // the labels show the final values after a tap or a hold.
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            viewModel.startTime.value = binding.sbCustomTime.getStartTime()
            viewModel.endTime.value = binding.sbCustomTime.getEndTime()
            viewModel.isLongClick = false
            handler.removeCallbacksAndMessages(null)
        }
        return false
    }

    /**
     * Each branch sets the flag, records the button and posts the runnable with no delay.
     * Returning true consumes the long click, so the click listener doesn't add one more step on
     * release.
     */
    override fun onLongClick(v: View): Boolean {
        if (v == binding.btnPlusRight) {
            viewModel.isLongClick = true
            currentView = binding.btnPlusRight
            handler.postDelayed(runnable, 0L)
        } else if (v == binding.btnPlusLeft) {
            viewModel.isLongClick = true
            currentView = binding.btnPlusLeft
            handler.postDelayed(runnable, 0L)
        } else if (v == binding.btnReduceRight) {
            viewModel.isLongClick = true
            currentView = binding.btnReduceRight
            handler.postDelayed(runnable, 0L)
        } else if (v == binding.btnReduceLeft) {
            viewModel.isLongClick = true
            currentView = binding.btnReduceLeft
            handler.postDelayed(runnable, 0L)
        }
        return true
    }
}
