/*
 * Bottom sheet for picking a custom duration in seconds, limited to 10..600, with minus and plus
 * buttons that step by one on tap and repeat every 100 ms while held. The starting value comes
 * from the arguments set in newInstance. On OK the typed text is clamped, converted with
 * secondToMilliSecond and passed to the parent DurationFragment, then the sheet closes. A text
 * watcher hides minus at or below 10 and plus at or above 600. A long click starts the
 * self-reposting runnable on the main-thread handler, and lifting or cancelling the touch stops
 * it.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.base.BaseBottomSheetDialogFragment
import com.norderel.addmusictovideo.databinding.FragmentCustomDrationTimeBinding
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.util.secondToMilliSecond

class DurationCustomTimeDialog :
    BaseBottomSheetDialogFragment<FragmentCustomDrationTimeBinding>(), View.OnTouchListener,
    View.OnLongClickListener {
    private val activityViewModel: QuaveRioViewModel by activityViewModels()
    /**
     * Held in seconds; it is converted only when handed to the parent fragment.
     */
    private var customTime = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by onLongClick and cleared by onTouch on up or cancel; the runnable reposts itself only
     * while this is true.
     */
    private var isLongClick = false
    /**
     * Assigned only in onLongClick before the runnable is posted, so the runnable never reads it
     * uninitialised.
     */
    private lateinit var currentView: View

    // Steps the value every 100 ms while a button is held down
    private val runnable = object : Runnable {
        override fun run() {
            when (currentView) {
                binding.btnPlus -> upValue()
                binding.btnDown -> downValue()
            }
            if (isLongClick) {
                handler.postDelayed(this, 100)
            }
        }
    }

    override fun bindingView(): FragmentCustomDrationTimeBinding {
        return FragmentCustomDrationTimeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // Missing arguments fall back to 0, which hides the minus button, and OK would then clamp
        // it to 10.
        customTime = arguments?.getInt(ARG_CUSTOM_DURATION) ?: 0
        binding.edtCustomValue.setText(customTime.toString())
    }

    override fun initListener() {
        super.initListener()
        binding.btnDown.setOnClickListener { downValue() }
        binding.btnPlus.setOnClickListener { upValue() }
        binding.btnDown.setOnTouchListener(this)
        binding.btnPlus.setOnTouchListener(this)
        binding.btnDown.setOnLongClickListener(this)
        binding.btnPlus.setOnLongClickListener(this)
        // The cast requires this sheet to be shown as a child of DurationFragment.
        binding.btnCustomOk.setOnClickListener {
            val second = binding.edtCustomValue.text.toString()
            // Clamp the entered seconds to 10..600
            customTime = if (second.isNotEmpty()) {
                when {
                    // Example: "5" becomes 10, "700" becomes 600, "45" stays 45.
                    second.toInt() <= 10 -> 10
                    second.toInt() >= 600 -> 600
                    else -> second.toInt()
                }
            } else 10
            (requireParentFragment() as DurationFragment).customTimeChanged(
                secondToMilliSecond(
                    customTime
                )
            )
            dismiss()
        }
        binding.edtCustomValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text leaves both buttons as they were.
                if (s.isNotEmpty()) {
                    when {
                        s.toString().toInt() <= 10 -> {
                            // Also fires on setText from downValue and upValue, so stepping from
                            // 11 to 10 hides minus at once.
                            binding.btnDown.invisible()
                        }

                        else -> {
                            binding.btnDown.visible()
                        }
                    }
                    when {
                        s.toString().toInt() >= 600 -> {
                            binding.btnPlus.invisible()
                        }

                        else -> {
                            binding.btnPlus.visible()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // Resizes layoutCustom to the activity-scoped height, observed for this dialog's
        // lifecycle.
        activityViewModel.heightLayoutTool.observe(this){
            val layoutParams = binding.layoutCustom.layoutParams
            layoutParams.height = it
            binding.layoutCustom.layoutParams = layoutParams
        }
    }

    private fun downValue() {
        val second = binding.edtCustomValue.text.toString()
        // Stops at 10, so further steps do nothing there; empty text is ignored.
        if (second.isNotEmpty() && second.toInt() > 10) {
            binding.edtCustomValue.setText("${second.toInt() - 1}")
        }
    }

    private fun upValue() {
        val second = binding.edtCustomValue.text.toString()
        // Stops at 600 in the same way.
        if (second.isNotEmpty() && second.toInt() < 600) {
            binding.edtCustomValue.setText("${second.toInt() + 1}")
        }
    }


    override fun onTouch(v: View, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isLongClick = false
                // Clears every pending post on this handler, ending the repeat at once rather than
                // after one more step.
                handler.removeCallbacksAndMessages(null)
            }
        }
        // Returning false lets the event continue to click and long-click handling, so taps still
        // step once and holds still reach onLongClick.
        return false
    }

    override fun onLongClick(v: View): Boolean {
        when (v) {
            binding.btnDown -> {
                isLongClick = true
                currentView = binding.btnDown
                // A zero delay makes the first repeated step run right after the long press is
                // detected.
                handler.postDelayed(runnable, 0)
            }

            binding.btnPlus -> {
                isLongClick = true
                currentView = binding.btnPlus
                handler.postDelayed(runnable, 0)
            }
        }
        // Consuming the long click means the click listener does not also fire when the button is
        // released.
        return true
    }

    override fun release() {
        // Drops any pending repeat before the base release runs.
        handler.removeCallbacksAndMessages(null)
        super.release()
    }

    companion object {
        private const val ARG_CUSTOM_DURATION = "custom_duration"
        const val TAG = "DurationCustomTimeDialog"
        /**
         * The duration is read back in initConfig as seconds.
         */
        fun newInstance(duration: Int) = DurationCustomTimeDialog().apply {
            arguments = bundleOf(ARG_CUSTOM_DURATION to duration)
        }
    }
}
