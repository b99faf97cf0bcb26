/*
 * Builds the canvas screen, where the user picks an aspect ratio and a background for the preview
 * from two lists backed by the activity-scoped QuaveRioViewModel. initConfig creates both
 * adapters, restores their selections from the view model's preview values and posts delayed
 * scrolls to the selected items. Each tap calls back into the view model to reload the preview.
 * The close and OK buttons call the view model before going back, and release cancels the pending
 * scrolls.
 */
package com.norderel.addmusictovideo.feature.image_to_video.canvas

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentCanvasBinding
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel

class CanvasFragment : BaseFragment<FragmentCanvasBinding>() {
    companion object {
        fun newInstance() = CanvasFragment()
    }

    private lateinit var ratioAdapter: RatioAdapter
    private lateinit var backgroundAdapter: BackgroundAdapter
    private val activityViewModel by activityViewModels<QuaveRioViewModel>()

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun bindingView(): FragmentCanvasBinding {
        return FragmentCanvasBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        val context = requireContext()

        ratioAdapter = RatioAdapter(context) {
            activityViewModel.loadImage(true, it.ratioType)
        }
        // The selection is restored before the adapter is attached, and the 300 ms delay gives the
        // list time to lay out before it scrolls to currentPos.
        ratioAdapter.updatePos(activityViewModel.ratioTypePreview)
        handler.postDelayed({
            binding.rvRatio.smoothScrollToPosition(ratioAdapter.currentPos)
        }, 300)

        binding.rvRatio.adapter = ratioAdapter

        backgroundAdapter = BackgroundAdapter(context) {
            // Passes the tapped color resource ID, or null when the blur tile at position 0 was
            // chosen, together with the ratio currently in preview.
            activityViewModel.loadImageWithBackground(
                if (backgroundAdapter.isChangeBackground) it else null,
                activityViewModel.ratioTypePreview
            )
        }

        // With no saved color, the adapter keeps its default position 0, the blur tile.
        activityViewModel.colorPreview?.let {
            backgroundAdapter.updatePos(it)
        }
        handler.postDelayed({
            binding.rvBackground.smoothScrollToPosition(backgroundAdapter.currentPos)
        }, 300)

        binding.rvBackground.adapter = backgroundAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            activityViewModel.canvasCancelPreview()
            requireActivity().onBackPressed()
        }

        binding.btnOk.setOnClickListener {
            activityViewModel.canvasSavePreview()
            requireActivity().onBackPressed()
        }

        binding.btnWarning.setOnClickListener {
            RatioWaringDialog.newInstance().show(parentFragmentManager, RatioWaringDialog.TAG)
        }
    }

    override fun release() {
        // Drops both delayed scroll posts if they have not run yet.
        handler.removeCallbacksAndMessages(null)
        super.release()
    }
}
