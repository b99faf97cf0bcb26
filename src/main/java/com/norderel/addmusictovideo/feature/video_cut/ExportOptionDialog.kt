/*
 * Offers quick or slow export of the trimmed range. Each choice pauses the preview and packs the
 * shared view model's video, start and end into a CutVideoInfo. It then requests an interstitial
 * ad whose callback launches the export screen. It also observes the executor's result, reporting
 * success only for 0, and logs progress.
 */
package com.norderel.addmusictovideo.feature.video_cut

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.norderel.addmusictovideo.ads.interstitial.InterstitialHelper
import com.norderel.addmusictovideo.ads.interstitial.OnInterstitialCallback
import com.norderel.addmusictovideo.databinding.DialogExportOptionBinding
import com.norderel.addmusictovideo.feature.export.video_cutter.ExportCutVideoActivity
import com.norderel.addmusictovideo.model.CutVideoInfo
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ExportOptionDialog : Hilt_ExportOptionDialog() {

    override fun bindingView(): DialogExportOptionBinding {
        return DialogExportOptionBinding.inflate(layoutInflater)
    }

    override val isFullScreen: Boolean
        get() = true


    /**
     * The view model is scoped to the activity, so the start and end here are the ones the cutting
     * screen set.
     */
    private val viewModel: CutVideoViewModel by activityViewModels()

    override fun initObserver() {
        super.initObserver()
        viewModel.cutVideoExecutor.executeResult.observe(this, Observer {
            // A null result and any non-zero code are both reported as failure, and only 0 counts
            // as success.
            if (it == null) {
                Toast.makeText(requireContext(), "Export failed", Toast.LENGTH_SHORT).show()
                return@Observer
            }
            if (it != 0) {
                Toast.makeText(requireContext(), "Export failed", Toast.LENGTH_SHORT).show()
                return@Observer
            }
            Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT).show()
        })

        viewModel.cutVideoExecutor.progress.observe(this, Observer {
            Timber.d("Export Progress: $it")
        })
    }

    override fun initListener() {
        super.initListener()
        binding.btnQuickExport.setOnClickListener {
            viewModel.exoPlayerWrapper.pause()
            viewModel.video.value?.let {
                val cutVideoInfo = CutVideoInfo(
                    video = it,
                    isSlowExport = false,
                    startTime = viewModel.startTime,
                    endTime = viewModel.endTime
                )

                // The activity is captured now because the ad callback may run after the dismiss
                // below, when requireActivity would throw.
                val hostActivity = requireActivity()
                InterstitialHelper.showInterstitialAd(hostActivity, object :OnInterstitialCallback{
                    override fun onWork() {
                        ExportCutVideoActivity.start(
                            hostActivity,
                            cutVideoInfo
                        )
                    }
                })
                // The dialog closes right after the ad is requested, without waiting for the
                // callback.
                dismiss()
            }
        }
        // This matches quick export except that isSlowExport is true, which tells the export
        // screen which path to take.
        binding.btnSlowExport.setOnClickListener {
            viewModel.exoPlayerWrapper.pause()
            viewModel.video.value?.let {
                val cutVideoInfo = CutVideoInfo(
                    video = it,
                    isSlowExport = true,
                    startTime = viewModel.startTime,
                    endTime = viewModel.endTime
                )

                val hostActivity = requireActivity()
                InterstitialHelper.showInterstitialAd(hostActivity, object :OnInterstitialCallback{
                    override fun onWork() {
                        ExportCutVideoActivity.start(
                            hostActivity,
                            cutVideoInfo
                        )
                    }
                })
                dismiss()
            }
        }

        binding.btnRoot.setOnClickListener {
            dismiss()
        }
    }
}
