/*
 * A pager page that edits how a text overlay is drawn: text and background colors, text and
 * background opacity, padding, border radius, and whether the background is shown or fills the
 * screen. Every edit goes into PageViewModel, and the initial state is read from its
 * addTextProperties. initConfig styles the two switches, builds the two color adapters and then
 * fills the controls, so the adapters exist before initData uses them. initListener sends user
 * edits to the view model, and initObserver shows or hides a blocking view as the background state
 * changes.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page

import android.content.res.ColorStateList
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.databinding.FragmentEditColorBinding
import com.norderel.addmusictovideo.extension.fragmentViewModels
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.valueToPercent
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter.ColorTextAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditColorFragment : BaseFragment<FragmentEditColorBinding>() {
    /**
     * The single source of state for this page: initData reads from it, and every listener writes
     * to it.
     */
    private val viewModel: PageViewModel by fragmentViewModels()
    private lateinit var colorTextAdapter: ColorTextAdapter
    private lateinit var colorTextBackgroundAdapter: ColorTextAdapter

    private fun initAdapterTextColor() {
        // The adapter reports both the tapped position and the color, and the view model keeps
        // both, so initData can later restore the selection by index.
        colorTextAdapter = ColorTextAdapter { position, color ->
            viewModel.setTextColor(position, color)
        }
        binding.rvColors.adapter = colorTextAdapter
    }

    private fun initAdaptersBackgroundColor() {
        // Choosing a background color while the background is off first checks the switch. That
        // fires the switch listener from initListener, so isBackgroundText(true) reaches the view
        // model before the color does.
        colorTextBackgroundAdapter = ColorTextAdapter { position, color ->
            if (binding.switchBackground.isChecked.not()) {
                binding.switchBackground.isChecked = true
            }
            viewModel.setTextBackgroundColor(position, color)
        }
        binding.rvBackgroundColor.adapter = colorTextBackgroundAdapter
    }

    private fun initData() {
        val mAddTextProperties = viewModel.addTextProperties
        // The properties store alpha on a 0–255 scale, while both opacity seekbars and their
        // labels work in percent, so the stored values are converted before display.
        val textOpacityPercent =
            valueToPercent(mAddTextProperties.textAlpha, 255)
        val backgroundOpacityPercent =
            valueToPercent(mAddTextProperties.backgroundAlpha, 255)

        // These assignments set progress from code, so the seekbar listeners skip them because
        // isFromUser is false, and nothing is written back to the view model.
        binding.sbPaddingWidth.progress = mAddTextProperties.paddingWidth
        binding.sbPaddingHeight.progress = mAddTextProperties.paddingHeight
        binding.switchBackground.isChecked = mAddTextProperties.isShowBackground
        binding.switchBackgroundFull.isChecked = mAddTextProperties.isFullScreen
        binding.sbBorderRadius.progress = mAddTextProperties.backgroundBorder
        binding.sbBackgroundOpacity.progress = backgroundOpacityPercent
        binding.sbTextOpacity.progress = textOpacityPercent

        // Padding and border labels show the raw value with no percent sign, matching how their
        // listeners update them.
        binding.tvPaddingHeightPercent.text = mAddTextProperties.paddingHeight.toString()
        binding.tvPaddingWidthPercent.text = mAddTextProperties.paddingWidth.toString()
        binding.tvBorderRadiusPercent.text = mAddTextProperties.backgroundBorder.toString()
        binding.tvTextOpacityPercent.text = "$textOpacityPercent%"
        binding.tvBackgroundColorPercent.text = "$backgroundOpacityPercent%"

        // The selection is restored by the stored index, not by matching a color value.
        colorTextAdapter.updateSelectedColor(mAddTextProperties.textColorIndex)
        colorTextBackgroundAdapter.updateSelectedColor(mAddTextProperties.backgroundColorIndex)
    }

    private fun initSwitch() {
        // A negated attribute means "not checked". The arrays are paired by position, so text_lv1
        // colors the thumb when the switch is off and colorPrimaryLight when it is on.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.text_lv1),
            ContextCompat.getColor(requireActivity(), R.color.colorPrimaryLight),
        )
        binding.switchBackground.thumbColor = ColorStateList(states, colors)
        binding.switchBackgroundFull.thumbColor = ColorStateList(states, colors)
    }


    override fun bindingView() = FragmentEditColorBinding.inflate(layoutInflater)

    /**
     * The order matters: initData calls updateSelectedColor on both adapters, which would fail on
     * an uninitialized lateinit property if it ran before the two init calls above it.
     */
    override fun initConfig() {
        super.initConfig()
        initSwitch()
        initAdapterTextColor()
        initAdaptersBackgroundColor()
        initData()
    }

    override fun initListener() {
        super.initListener()

        // This also fires when isChecked is set from code, such as from the background color
        // callback.
        binding.switchBackground.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isBackgroundText(isChecked)
        }

        binding.switchBackgroundFull.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isBackgroundFullScreen(isChecked)
        }

        binding.sbTextOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
                // Only drags by the user update the label and the view model. The view model
                // receives the percent value, not a 0–255 alpha.
                if (isFromUser) {
                    binding.tvTextOpacityPercent.text = "$progress%"
                    viewModel.setTextOpacity(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Same pattern as text opacity: the label shows the percent, and the percent is passed on
        // unchanged.
        binding.sbBackgroundOpacity.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
                if (isFromUser) {
                    binding.tvBackgroundColorPercent.text = "$progress%"
                    viewModel.setBackgroundOpacity(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Border radius and both paddings pass the seekbar progress through as-is, and the label
        // shows the plain number.
        binding.sbBorderRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
                if (isFromUser) {
                    binding.tvBorderRadiusPercent.text = progress.toString()
                    viewModel.setBorderRadius(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.sbPaddingWidth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
                if (isFromUser) {
                    binding.tvPaddingWidthPercent.text = progress.toString()
                    viewModel.setPaddingWidth(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.sbPaddingHeight.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
                if (isFromUser) {
                    binding.tvPaddingHeightPercent.text = progress.toString()
                    viewModel.setPaddingHeight(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // The blocking view is visible while background text is off and gone while it is on.
        viewModel.isBackgroundLiveData().observe(this) { isBackgroundText ->
            if (isBackgroundText.not()) {
                binding.viewBlockBackground.visible()
            } else {
                binding.viewBlockBackground.gone()
            }
        }
    }
}
