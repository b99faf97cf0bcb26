/*
 * Edits the font, size and shadow of added text, storing each choice in PageViewModel. Setup fills
 * the font and shadow lists from FontProvider and ShadowProvider and preselects what
 * addTextProperties already holds. Every size change, whether from the buttons, the seek bar or
 * that stored value, goes through updateTextSize, which range-checks it, syncs the label and seek
 * bar, and saves it.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page

import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

import com.norderel.addmusictovideo.databinding.FragmentEditFontBinding
import com.norderel.addmusictovideo.extension.fragmentViewModels
import com.norderel.addmusictovideo.extension.setOnLongClickHandle
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter.FontPickerAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter.ShadowAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
import com.norderel.addmusictovideo.framework.FontProvider
import com.norderel.addmusictovideo.framework.ShadowProvider

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditFontFragment : BaseFragment<FragmentEditFontBinding>() {
    private val viewModel by fragmentViewModels<PageViewModel>()
    private lateinit var fontPickerAdapter: FontPickerAdapter
    private lateinit var textShadowAdapter: ShadowAdapter
    /**
     * Last accepted size and the base for each button step; initListFont replaces the default 14
     * with the stored size when that is in range.
     */
    private var textSize = 14
    /**
     * Main-looper handler that runs the repeated size steps every 100 ms.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun bindingView(): FragmentEditFontBinding {
        return FragmentEditFontBinding.inflate(layoutInflater)
    }


    override fun initConfig() {
        super.initConfig()
        initListFont()
        initListShadow()
    }

    override fun initListener() {
        super.initListener()
        // Each button applies one step, and updateTextSize then keeps posting steps in the same
        // direction.
        binding.ivSizeDown.setOnLongClickHandle(handler) {
            updateTextSize(textSize.minus(1), isDown = true)
        }
        binding.ivSizeUp.setOnLongClickHandle(handler) {
            updateTextSize(textSize.plus(1), isUp = true)
        }

        binding.sbTextSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, isFromUser: Boolean) {
                // Setting progress from updateTextSize also fires this callback with isFromUser
                // false, so this check stops re-entry.
                if (isFromUser)
                    updateTextSize(progress, isSeekbar = true)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
    }

    override fun initObserver() {
        super.initObserver()
    }


    private fun initListFont() {
        fontPickerAdapter = FontPickerAdapter(FontProvider.fonts(), requireActivity()) {
            viewModel.setCurrentTextFont(it)
        }
        binding.rvFonts.adapter = fontPickerAdapter
        // Routing the stored size through updateTextSize aligns the field, label and seek bar, and
        // also writes the size back to the view model.
        updateTextSize(viewModel.addTextProperties.textSize)
        viewModel.addTextProperties.fontName?.let { fontPickerAdapter.setCurrentTextFont(it) }
    }

    private fun initListShadow() {
        textShadowAdapter = ShadowAdapter() { textShadow, position ->
            viewModel.setShadow(textShadow, position)
        }
        binding.rvShadow.adapter = textShadowAdapter
        textShadowAdapter.set(ShadowProvider.SHADOWS)
        // A null shadow highlights the first preset in the adapter only; the view model stays
        // null.
        viewModel.addTextProperties.textShadow.let {
            if (it == null) textShadowAdapter.setCurrentTextShadow(
                ShadowProvider.SHADOWS[0]
            ) else {
                textShadowAdapter.setCurrentTextShadow(it)
            }
        }
    }

    private fun updateTextSize(
        ts: Int,
        isSeekbar: Boolean = false,
        isDown: Boolean = false,
        isUp: Boolean = false
    ) {
        // Out-of-range values change nothing and end any repeat chain: with max 100 and size 99, a
        // held plus applies 100, then 101 fails and no step is posted.
        if (ts <= binding.sbTextSize.max && ts >= 0) {
            textSize = ts
            binding.tvSizeContent.text = textSize.toString()
            if (!isSeekbar)
                binding.sbTextSize.progress = textSize
            viewModel.setTextSize(textSize)
            // Keeps stepping the size while the button is held down
            if (isDown) {
                handler.postDelayed({ updateTextSize(textSize.minus(1), isDown = isDown) }, 100)
            } else if (isUp) {
                handler.postDelayed({ updateTextSize(textSize.plus(1), isUp = isUp) }, 100)
            }
        }

    }
}
