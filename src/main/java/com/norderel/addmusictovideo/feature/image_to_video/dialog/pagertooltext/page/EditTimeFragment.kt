/*
 * Lets the user choose the start and end time of a text item on a custom range seek bar, and
 * preview the result with playback. Seek bar callbacks and the plus and minus buttons update
 * EditTimeViewModel, and its LiveData drives the labels and the seek bar. Each change to the start
 * or end time is pushed to the parent PageViewModel through updateTime. Holding a plus or minus
 * button repeats its step through a main-thread Handler, until a touch up or cancel clears the
 * long-click flag and drops the pending posts.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.databinding.FragmentEditTimeTextBinding
import com.norderel.addmusictovideo.extension.fragmentViewModels
import com.norderel.addmusictovideo.extension.getDurationDisplay2FromMillis
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.EditTimeViewModel
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
import com.norderel.addmusictovideo.feature.image_to_video.sticker.CustomTimeListener
import com.norderel.addmusictovideo.util.milliSecondToSecond
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditTimeFragment : BaseFragment<FragmentEditTimeTextBinding>(), View.OnTouchListener,
    View.OnLongClickListener {

    /**
     * Supplies the edit target, max time and media for the view model, and receives the chosen
     * range through setTimeEdit.
     */
    private val viewModelParent: PageViewModel by fragmentViewModels()
    private val viewModel: EditTimeViewModel by viewModels()
    /**
     * Bound to the main looper, so the repeating runnable can move the seek bar on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onLongClick before the runnable is posted, so the runnable never reads it
     * uninitialised.
     */
    private lateinit var currentView: View

    override fun bindingView(): FragmentEditTimeTextBinding {
        return FragmentEditTimeTextBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.sbCustomTime.setCustomTimeListener(object : CustomTimeListener {
            override fun onStartTimeChanged(progress: Int) {
                viewModel.startTimeChanged(progress)
                updateTime()
            }

            override fun onEndTImeChanged(progress: Int) {
                viewModel.endTimeChanged(progress)
                updateTime()
            }

            override fun onProgressChanged(progress: Int) {
                viewModel.seekTo(progress)
            }
        })
        // A single tap moves the chosen handle by one step. Repeated steps while a button is held
        // come from onLongClick.
        binding.btnPlusLeft.setOnClickListener {
            binding.sbCustomTime.plushLeft()
        }
        binding.btnReduceLeft.setOnClickListener {
            binding.sbCustomTime.reduceLeft()
        }
        binding.btnPlusRight.setOnClickListener {
            binding.sbCustomTime.plushRight()
        }
        binding.btnReduceRight.setOnClickListener {
            binding.sbCustomTime.reduceRight()
        }
        binding.btnTogglePlay.setOnClickListener {
            viewModel.togglePlay()
        }


        // These touch listeners return false, so the click and long-click handling still runs.
        // They are used only to detect when the button is released.
        binding.btnPlusLeft.setOnTouchListener(this)
        binding.btnPlusRight.setOnTouchListener(this)
        binding.btnReduceRight.setOnTouchListener(this)
        binding.btnReduceLeft.setOnTouchListener(this)

        binding.btnPlusLeft.setOnLongClickListener(this)
        binding.btnPlusRight.setOnLongClickListener(this)
        binding.btnReduceRight.setOnLongClickListener(this)
        binding.btnReduceLeft.setOnLongClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()
        // Without media data the page stays unconfigured and no observers are registered.
        val data = viewModelParent.mediaData ?: return
        viewModel.setConfigs(viewModelParent.editText, viewModelParent.maxTime, data)
        viewModel.maxProgress.observe(this) {
            binding.sbCustomTime.maxProgress = it
        }
        viewModel.startTime.observe(this) {
            binding.tvTotalTime.text = milliSecondToSecond(viewModel.totalTime).toString()
            // Reads value!! instead of the emitted value, which assumes startTime is non-null
            // whenever it emits.
            binding.tvStartTime.text = getDurationDisplay2FromMillis(viewModel.startTime.value!!)
            updateTime()
        }
        viewModel.endTime.observe(this) {
            binding.tvTotalTime.text = milliSecondToSecond(viewModel.totalTime).toString()
            binding.tvEndTime.text = getDurationDisplay2FromMillis(viewModel.endTime.value!!)
            updateTime()
        }
        viewModel.isPlaying().observe(this) {
            binding.btnTogglePlay.isSelected = it
        }
        viewModel.progressPlayer.observe(this) {
            binding.sbCustomTime.currentProgress = it
        }

        // Pushes the view model's range back into the seek bar, so both agree after the view model
        // changes the times.
        viewModel.isUpdateSBCustomTime().observe(this) {
            binding.sbCustomTime.setStartTime(viewModel.startTime.value!!)
            binding.sbCustomTime.setEndTime(viewModel.endTime.value!!)
        }
    }

    private fun updateTime() {
        // True only for the full range. For example, start 0 and end equal to maxTime gives true,
        // and any trimmed start or end gives false.
        val isDefaultTime =
            viewModel.startTime.value == 0 && viewModel.endTime.value == viewModelParent.maxTime
        viewModelParent.setTimeEdit(
            isDefaultTime,
            viewModel.startTime.value!!,
            viewModel.endTime.value!!
        )
    }

    /**
     * Each of the four buttons sets the long-click flag, records itself as currentView and posts
     * the runnable with no delay. Returning true consumes the long click, so the click listener
     * does not add an extra step when the button is released.
     */
    override fun onLongClick(v: View): Boolean {
        if (v == binding.btnPlusRight) {
            viewModel.setLongClick(true)
            currentView = binding.btnPlusRight
            handler.postDelayed(runnable, 0)
        } else if (v == binding.btnPlusLeft) {
            viewModel.setLongClick(true)
            currentView = binding.btnPlusLeft
            handler.postDelayed(runnable, 0)
        } else if (v == binding.btnReduceRight) {
            viewModel.setLongClick(true)
            currentView = binding.btnReduceRight
            handler.postDelayed(runnable, 0)
        } else if (v == binding.btnReduceLeft) {
            viewModel.setLongClick(true)
            currentView = binding.btnReduceLeft
            handler.postDelayed(runnable, 0)
        }
        return true
    }

    // Repeats the pressed button's step every 100 ms while the long click lasts
    private val runnable = object : Runnable {
        override fun run() {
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
            // Stops rescheduling itself once onTouch clears the long-click flag.
            if (viewModel.isLongClick()) handler.postDelayed(this, 100)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the page leaves the foreground.
        viewModel.pause()
    }

    /**
     * On release or cancel, copies the seek bar's range into the view model, which fires the time
     * observers and updateTime. It then clears the flag and removes every pending post. Returning
     * false lets the button handle the event normally.
     */
    override fun onTouch(view: View?, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            viewModel.startTime.value = binding.sbCustomTime.startTime
            viewModel.endTime.value = binding.sbCustomTime.endTime
            viewModel.setLongClick(false)
            handler.removeCallbacksAndMessages(null)
        }
        return false
    }
}
