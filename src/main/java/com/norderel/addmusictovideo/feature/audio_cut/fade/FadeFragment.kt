/*
 * Lets the user set fade-in and fade-out lengths for the cut audio range, shown as text and as
 * seek bars whose progress is ten times the value. Values start from the activity's
 * CutAudioViewModel, are edited in this fragment's own FadeViewModel, and go back through
 * CutAudioActivity.updateFade only when the check button is pressed. The seek bar listeners and
 * onTimeChanged keep fadeIn plus fadeOut within totalTime, the length of the selected range.
 */
package com.norderel.addmusictovideo.feature.audio_cut.fade

import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentFadeBinding
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel

class FadeFragment : BaseFragment<FragmentFadeBinding>() {

    /**
     * Shared with the host activity; this fragment only reads it, in initConfig.
     */
    private val activityViewModel: CutAudioViewModel by activityViewModels()
    /**
     * Holds draft values, so closing without confirming leaves the activity's fades as they were.
     */
    private val viewModel: FadeViewModel by viewModels()

    companion object {
        const val TAG = "FadeFragment"
        fun newInstance(): FadeFragment {
            return FadeFragment()
        }
    }
    override fun bindingView(): FragmentFadeBinding {
        return FragmentFadeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        val fadeIn = activityViewModel.fadeIn
        val fadeOut = activityViewModel.fadeOut
        viewModel.fadeIn = fadeIn
        viewModel.fadeOut = fadeOut
        // Range length in the same units as the fades; a start of 3 and an end of 13 give 10.
        viewModel.totalTime = activityViewModel.endTime - activityViewModel.startTime

        binding.tvFadeInValue.text = getString(R.string.fade_in_value, fadeIn.toString())
        binding.tvFadeOutValue.text = getString(R.string.fade_out_value, fadeOut.toString())

        // Seek bar progress counts in steps of 0.1
        binding.sbFadeIn.progress = (fadeIn * 10).toInt()
        // toInt truncates, so a value of 1.25 becomes progress 12.
        binding.sbFadeOut.progress = (fadeOut * 10).toInt()
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener { requireActivity().onBackPressed() }
        // Confirms by handing the edited values to the activity, then closes the fragment.
        binding.btnCheck.setOnClickListener {
            (requireActivity() as CutAudioActivity).updateFade(
                viewModel.fadeIn,
                viewModel.fadeOut
            )
            requireActivity().onBackPressed()
        }

        binding.sbFadeIn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts progress back to a value; progress 35 means 3.5.
                viewModel.fadeIn = progress / 10f
                if (viewModel.fadeIn >= viewModel.totalTime) {
                    viewModel.fadeIn = viewModel.totalTime
                }
                binding.tvFadeInValue.text =
                    getString(R.string.fade_in_value, viewModel.fadeIn.toString())
                // Keeps the sum within totalTime by shrinking the other fade: with totalTime 10,
                // fadeIn 7 and fadeOut 5, fadeOut becomes 3. Setting sbFadeOut.progress can run
                // its listener, which then finds that the sum already fits.
                if (viewModel.fadeIn + viewModel.fadeOut > viewModel.totalTime) {
                    viewModel.fadeOut = viewModel.totalTime - viewModel.fadeIn
                    binding.sbFadeOut.progress = (viewModel.fadeOut * 10).toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.sbFadeOut.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewModel.fadeOut = progress / 10f
                if (viewModel.fadeOut >= viewModel.totalTime) {
                    viewModel.fadeOut = viewModel.totalTime
                }
                binding.tvFadeOutValue.text =
                    getString(R.string.fade_out_value, viewModel.fadeOut.toString())
                // Mirrors the fade-in rule: here fade-in gives way to the fade-out just set.
                if (viewModel.fadeIn + viewModel.fadeOut > viewModel.totalTime) {
                    viewModel.fadeIn = viewModel.totalTime - viewModel.fadeOut
                    binding.sbFadeIn.progress = (viewModel.fadeIn * 10).toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Called when the range changes; fades that still fit are kept and only totalTime is updated.
     */
    fun onTimeChanged(startTime: Int, endTime: Int) {
        if (viewModel.fadeIn + viewModel.fadeOut <= endTime - startTime) {
            viewModel.totalTime = (endTime - startTime).toFloat()
            return
        }

        // Fades no longer fit: shrink them in proportion to the new length
        if (viewModel.fadeIn > 0) {
            val fadeIn = viewModel.fadeIn / viewModel.totalTime * (endTime - startTime).toFloat()
            if (fadeIn < viewModel.fadeIn) {
                viewModel.fadeIn = fadeIn
                binding.sbFadeIn.progress = (viewModel.fadeIn * 10).toInt()
                binding.tvFadeInValue.text =
                    getString(R.string.fade_in_value, viewModel.fadeIn.toString())
            }
        }

        if (viewModel.fadeOut > 0) {
            val fadeOut = viewModel.fadeOut / viewModel.totalTime * (endTime - startTime).toFloat()
            if (fadeOut < viewModel.fadeOut) {
                viewModel.fadeOut = fadeOut
                binding.sbFadeOut.progress = (viewModel.fadeOut * 10).toInt()
                binding.tvFadeOutValue.text =
                    getString(R.string.fade_out_value, viewModel.fadeOut.toString())
            }
        }

        // Set last, because the scaling above divides by the old length.
        viewModel.totalTime = (endTime - startTime).toFloat()
    }

}
