/*
 * A bottom-sheet dialog for adjusting the start and end time of a floating video sticker on a
 * custom time bar, with playback preview, returning the edited sticker to the hosting
 * QuaveRioActivity when OK is tapped. newInstance packs the sticker as a parcelable argument, and
 * initConfig uses it to seed both the view model and the bar. The bar reports start, end, seek and
 * drag events back through listener callbacks into the view model. The view model's LiveData then
 * drive the time labels, bar range, play button and cancelability. Plus and reduce buttons step a
 * handle once per click, and a long press repeats that step on a main-thread handler until the
 * finger lifts.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.databinding.FragmentChangeStickerTimeBinding
import com.norderel.addmusictovideo.extension.getDurationDisplay2FromMillis
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import com.norderel.addmusictovideo.util.milliSecondToSecond
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeTimeVideoStickerFragment :
    BaseBottomSheetDialogFragment<FragmentChangeStickerTimeBinding>(),
    CustomTimeListener, View.OnTouchListener, View.OnLongClickListener {

    private val activityViewModel: QuaveRioViewModel by activityViewModels()
    private val viewModel: ChangeTimeVideoStickerViewModel by viewModels()

    /**
     * Bound to the main looper so the repeating runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Always assigned in onLongClick before the runnable is posted, so the runnable never reads it
     * uninitialised.
     */
    private lateinit var currentView: View

    // Repeats the step of the long-pressed button every 100 ms until the press ends
    private val runnable = object : Runnable {
        override fun run() {
            when (currentView) {
                binding.btnPlusLeft -> binding.sbCustomTime.plushLeft()
                binding.btnPlusRight -> binding.sbCustomTime.plushRight()
                binding.btnReduceLeft -> binding.sbCustomTime.reduceLeft()
                binding.btnReduceRight -> binding.sbCustomTime.reduceRight()
            }
            // The chain ends once onTouch clears isLongClick. onTouch also removes any step that
            // is already queued, so a queued step cannot fire after release.
            if (viewModel.isLongClick) {
                handler.postDelayed(this, 100)
            }
        }

    }

    override fun bindingView(): FragmentChangeStickerTimeBinding {
        return FragmentChangeStickerTimeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // If the argument is missing, the view model is not configured and the bar keeps its own
        // defaults, but every listener is still attached.
        val drawableVideoFloatingItem =
            arguments?.getParcelable<DrawableVideoFloatingItem>(ARG_DRAWABLE_VIDEO_FLOATING_ITEM)
        drawableVideoFloatingItem?.let {
            viewModel.setConfigs(
                it, activityViewModel.maximumPlayingTime.value!!, activityViewModel.audio
            )
            binding.sbCustomTime.startTime = it.startTime
            binding.sbCustomTime.endTime = it.endTime
        }
        binding.sbCustomTime.customTimeListener = this
        // The same four buttons also get long-click and click listeners. onTouch returns false, so
        // the framework still sees the events it needs to detect clicks and long presses.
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
        binding.btnOk.setOnClickListener {
            dismiss()
            (requireActivity() as QuaveRioActivity).updateSticker(viewModel.updateSticker())
        }
        binding.btnPlusLeft.setOnClickListener { binding.sbCustomTime.plushLeft() }
        binding.btnReduceLeft.setOnClickListener { binding.sbCustomTime.reduceLeft() }
        binding.btnPlusRight.setOnClickListener { binding.sbCustomTime.plushRight() }
        binding.btnReduceRight.setOnClickListener { binding.sbCustomTime.reduceRight() }

        binding.btnTogglePlay.setOnClickListener { viewModel.togglePlay() }

        // Player progress goes through validSelectedPlayingProgress before it moves the bar's
        // playhead.
        viewModel.progressPlayer.observe(this) { progress ->
            binding.sbCustomTime.currentProgress = viewModel.validSelectedPlayingProgress(progress)
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.heightLayoutTool.observe(this) {
            binding.layoutContent.layoutParams = binding.layoutContent.layoutParams.apply {
                height = it
            }
        }

        viewModel.maxProgress.observe(this) {
            binding.sbCustomTime.maxProgress = it
        }

        viewModel.startTime.observe(this) {
            // Both time observers recompute the total, because moving either bound changes it. The
            // labels read the current value from the view model rather than the lambda parameter.
            binding.tvTotalTime.text = milliSecondToSecond(viewModel.getTotalTime()).toString()
            binding.tvStartTime.text = viewModel.startTime.value!!.getDurationDisplay2FromMillis()
        }

        viewModel.endTime.observe(this) {
            binding.tvTotalTime.text = milliSecondToSecond(viewModel.getTotalTime()).toString()
            binding.tvEndTime.text = viewModel.endTime.value!!.getDurationDisplay2FromMillis()
        }

        viewModel.isPlaying.observe(this) {
            binding.btnTogglePlay.isSelected = it
        }

        // While the user is dragging a handle, the sheet cannot be cancelled, so it cannot close
        // mid-drag.
        viewModel.isHandleFromUser.observe(this) { isHandle ->
            isCancelable = !isHandle
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (requireActivity() as QuaveRioActivity).stickerLiveChanged()
    }

    override fun onStartTimeChanged(progress: Int) {
        viewModel.startTimeChanged(progress)
    }

    override fun onEndTImeChanged(progress: Int) {
        viewModel.endTimeChanged(progress)
    }

    override fun onHandle(isHandleFromUser: Boolean) {
        // The interface's default onHandle runs first, then the drag state is published for the
        // cancelability observer.
        super<CustomTimeListener>.onHandle(isHandleFromUser)
        viewModel.isHandleFromUser.value = isHandleFromUser
    }

    override fun onLongClick(v: View): Boolean {
        // Each branch records the pressed button and posts the runnable with zero delay, so the
        // first repeated step runs on the next main-loop pass. For example, holding the right plus
        // button calls plushRight immediately, then about every 100 ms.
        if (v == binding.btnPlusRight) {
            viewModel.isLongClick = true
            currentView = binding.btnPlusRight
            handler.postDelayed(runnable, 0)

        } else if (v == binding.btnPlusLeft) {
            viewModel.isLongClick = true
            currentView = binding.btnPlusLeft
            handler.postDelayed(runnable, 0)

        } else if (v == binding.btnReduceRight) {
            viewModel.isLongClick = true
            currentView = binding.btnReduceRight
            handler.postDelayed(runnable, 0)

        } else if (v == binding.btnReduceLeft) {
            viewModel.isLongClick = true
            currentView = binding.btnReduceLeft
            handler.postDelayed(runnable, 0)
        }
        // Returning true consumes the long press, so the button's click listener does not also add
        // one extra step when the finger lifts.
        return true
    }


    override fun onTouch(v: View, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            // On release, the bar's final bounds are copied into the view model. This also fires
            // the start and end observers that refresh the labels after a run of long-press steps.
            viewModel.startTime.value = binding.sbCustomTime.startTime
            viewModel.endTime.value = binding.sbCustomTime.endTime

            viewModel.isLongClick = false
            // A null token removes every pending callback on this handler, stopping the repeat
            // even if the runnable is already queued.
            handler.removeCallbacksAndMessages(null);
        }
        return false

    }

    override fun onPause() {
        super.onPause()
        // Stops preview playback whenever the fragment leaves the foreground.
        viewModel.pause()
    }

    override fun onProgressChanged(progress: Int) {
        // Dragging the bar's playhead seeks the preview player to that position.
        viewModel.seekTo(progress)
    }

    companion object {
        const val TAG = "ChangeTimeVideoSticker"
        private const val ARG_DRAWABLE_VIDEO_FLOATING_ITEM = "arg_drawable_video_floating_item"
        /**
         * Pass the sticker being edited. The fragment reads it back from its arguments in
         * initConfig.
         */
        fun newInstance(floatingItem: DrawableVideoFloatingItem): ChangeTimeVideoStickerFragment {
            val fragment = ChangeTimeVideoStickerFragment()
            fragment.arguments = bundleOf(
                (ARG_DRAWABLE_VIDEO_FLOATING_ITEM to floatingItem)

            )
            return fragment
        }
    }

}
