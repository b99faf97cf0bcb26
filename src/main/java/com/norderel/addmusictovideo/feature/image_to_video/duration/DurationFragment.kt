/*
 * Bottom sheet that lets the user choose the image-to-video duration, either the song's length or
 * a custom value. A fragment-scoped DurationCustomViewModel holds the draft state: the duration in
 * milliseconds, the song-duration flag and whether the seekbar is being handled. initConfig seeds
 * that draft from the activity-wide QuaveRioViewModel. Seekbar callbacks, the checkbox and
 * customTimeChanged write into the draft, and observers redraw the labels, overlay and seekbar
 * from it. Only the OK button pushes the draft back, and every dismissal clears isOpenTool.
 */
package com.norderel.addmusictovideo.feature.image_to_video.duration

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseBottomSheetDialogFragment
import com.norderel.addmusictovideo.databinding.FragmentDurationBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.util.StringUtils
import com.norderel.addmusictovideo.util.milliSecondToSecond
import com.norderel.addmusictovideo.util.secondToMilliSecond

class DurationFragment :
    BaseBottomSheetDialogFragment<FragmentDurationBinding>(), DurationCustomListener {

    companion object {
        const val TAG = "DurationFragment"

        fun newInstance() = DurationFragment()
    }

    /**
     * Shared with the host activity, so values written here outlive the sheet, while the viewModel
     * below is scoped to this fragment.
     */
    private val activityViewModel: QuaveRioViewModel by activityViewModels()
    private val viewModel: DurationCustomViewModel by viewModels()

    override fun bindingView() = FragmentDurationBinding.inflate(layoutInflater)

    /**
     * Sets the draft duration from outside the seekbar; the value is in milliseconds, the same
     * unit onDurationChanged stores.
     */
    fun customTimeChanged(customTime: Int) {
        viewModel.customDuration.value = customTime
    }

    override fun initConfig() {
        super.initConfig()
        // Both !! reads need maximumPlayingTime to be set before the sheet opens, otherwise this
        // throws.
        viewModel.setCurrentConfig(
            activityViewModel.maximumPlayingTime.value!!,
            activityViewModel.isUsingSongDuration
        )

        binding.tvTotalDuration.text =
            getString(R.string.total_s, StringUtils.getDurationDisplayFromMillis(activityViewModel.maximumPlayingTime.value!!))
        // The fixed 10 and 100 labels mark the seekbar ends that the offset of 10 below assumes.
        binding.tvStartDuration.text =
            getString(R.string.custom_duration_value, "10")
        binding.tvEndDuration.text =
            getString(R.string.custom_duration_value, "100")

        // Seekbar progress is counted from the 10 second minimum
        binding.sbDuration.setCurrentProgress(viewModel.customDuration.value!!.milliSecondToSecond() - 10)
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The draft is committed only here, so closing or swiping the sheet away leaves the
        // activity's duration unchanged.
        binding.btnOk.setOnClickListener {
            activityViewModel.customDurationChanged(
                viewModel.isUsingSongDuration.value!!,
                viewModel.customDuration.value!!
            )
            dismiss()
        }

        binding.sbDuration.setDurationCustomListener(this)

        binding.cbUseSongDuration.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isUsingSongDuration.value = isChecked
        }

        binding.btnCustom.setOnClickListener {
            // The dialog is given seconds, while the draft is kept in milliseconds.
            DurationCustomTimeDialog.newInstance(viewModel.customDuration.value!!.milliSecondToSecond())
                .show(childFragmentManager, "DurationCustomTimeDialog")
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.heightLayoutTool.observe(this) {
            binding.layoutParent.layoutParams = binding.layoutParent.layoutParams.apply {
                height = it
            }
        }

        // The overlay is shown while the song duration is in use, over the custom duration
        // controls.
        viewModel.isUsingSongDuration.observe(this) {
            binding.cbUseSongDuration.isChecked = it
            if (it) {
                binding.viewOverlay.visible()
            } else {
                binding.viewOverlay.gone()
            }
        }

        viewModel.customDuration.observe(this) {
            binding.tvTotalDuration.text =
                getString(R.string.total_s, StringUtils.getDurationDisplayFromMillis(it))
            // Uses the same offset as initConfig, so a 25 second duration maps to progress 15.
            binding.sbDuration.setCurrentProgress(it.milliSecondToSecond() - 10)
            // A duration above 100 seconds lies past the labelled end, so the "100" label is
            // hidden.
            if (it.milliSecondToSecond() > 100) binding.tvEndDuration.gone()
            else binding.tvEndDuration.visible()
        }

        viewModel.isUsingControl.observe(this) {
            // Cancel gestures are blocked while the seekbar reports it is being handled, so a drag
            // cannot dismiss the sheet.
            isCancelable = it.not()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether or not OK was pressed, so the host sees the tool as
        // closed and the control flag is cleared.
        activityViewModel.isOpenTool.value = false
        viewModel.isUsingControl.value = false
    }

    override fun onDurationChanged(currentProgress: Int) {
        // The seekbar reports seconds, which are stored as milliseconds to match the activity view
        // model's units.
        viewModel.customDuration.value = currentProgress.secondToMilliSecond()
    }

    override fun onUsingControl(isUsingControl: Boolean) {
        super.onUsingControl(isUsingControl)
        viewModel.isUsingControl.value = isUsingControl
    }
}
