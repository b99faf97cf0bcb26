/*
 * Shows a bottom sheet where the user types a caption, styles it, sets its timing and previews it
 * before handing it back as a VideoTextFloatingItem. A four-page tool pager edits a shared
 * PageViewModel, whose LiveData observers redraw the tvPreview TextView and copy padding and
 * layout choices into viewModel.addTextProperties. In edit mode the sticker is read from the host
 * activity's view model and is changed in place. Done passes the sticker and the edit flag to the
 * companion's textFloatingItemListener. A keyboard height provider resizes the pager to match the
 * soft keyboard.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.example.slide.lib.keyboardheightprovider.KeyboardHeightProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseViewModel
import com.norderel.addmusictovideo.databinding.DialogVideoAddTextBinding
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.adapter.ToolPagerAdapter
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditColorFragment
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditFontFragment
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditTextFragment
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.page.EditTimeFragment
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import com.norderel.addmusictovideo.framework.AddTextProperties
import com.norderel.addmusictovideo.framework.FontProvider
import com.norderel.addmusictovideo.framework.texttovideo.VideoTextFloatingItem
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.VideoEditInfo
import com.norderel.addmusictovideo.util.SystemUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PagerTextBottomDialogFragment : Hilt_PagerTextBottomDialogFragment() {

    companion object {
        const val TAG = "PagerTextBottomDialogFragment"
        const val ARG_EDIT_MODE = "edit_mode"
        const val ARG_MEDIA_DATA = "media"
        const val ARG_MAX_TIME = "time_max"

        /**
         * The media argument must be a type that bundleOf accepts, such as Parcelable or
         * Serializable, or bundleOf throws IllegalArgumentException; null is allowed.
         */
        fun newInstance(
            isEdit: Boolean = false,
            maxTimeVideo: Int? = 0,
            media: Any? = null
        ): PagerTextBottomDialogFragment {
            val fragment = PagerTextBottomDialogFragment()
            fragment.arguments = bundleOf(
                ARG_EDIT_MODE to isEdit,
                ARG_MAX_TIME to maxTimeVideo,
                ARG_MEDIA_DATA to media
            )
            return fragment
        }

        /**
         * Lives in the companion, so every instance shares it and the last assignment wins; the
         * default ignores the result. It receives the new or edited sticker and whether the sheet
         * was in edit mode.
         */
        var textFloatingItemListener: (VideoTextFloatingItem, isEdit: Boolean) -> Unit = { _, _ -> }
    }

    private lateinit var binding: DialogVideoAddTextBinding
    private lateinit var viewPagerAdapter: ToolPagerAdapter
    private lateinit var arrayTabFragment: ArrayList<Fragment>
    private lateinit var listToolText: ArrayList<ImageView>
    private val viewModel: PageViewModel by viewModels()
    /**
     * Null until initListener runs, which is why the lifecycle methods below call it with null
     * checks.
     */
    private var keyboardHeightTest: KeyboardHeightProvider? = null
    private var activityViewModel: BaseViewModel? = null
    private var videoTextSticker: VideoTextFloatingItem? = null
    /**
     * Last keyboard height (plus the top offset) applied to the pager, in pixels; it stops the
     * same height being applied twice.
     */
    private var heightKeyboard = 0
    private var topHeightKeyboard = 0
    private var isEditMode = false
    /**
     * Stays null until the dialog is shown, so the drag callback does nothing before then.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Keeps the sheet expanded instead of letting it be dragged down
    private var callback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> behavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        }

    /**
     * The sheet's behavior can only be found once the dialog's views exist, so it is looked up in
     * the show listener, which opens the sheet fully and attaches the drag callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setOnShowListener { d ->
            val bottomSheetDialog = d as BottomSheetDialog

            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            behavior = BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            behavior?.addBottomSheetCallback(callback)

        }
        return dialog
    }

    /**
     * Copies each edit into tvPreview, so tvPreview holds the text that addText and updateText
     * later read.
     */
    private val textPreviewListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvPreview.text = s
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogVideoAddTextBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initObserver()
        initListener()
    }

    /**
     * Index order matters: icon i, fragment i and the page numbers set in initListener must all
     * match (0 text, 1 time, 2 color, 3 font). Swipes are turned off, so pages change only through
     * the icons, focus on the edit field, or code.
     */
    private fun initViewPager() {
        listToolText = arrayListOf(
            binding.ivEditText, binding.ivEditTime, binding.ivEditColor, binding.ivEditFont
        )
        arrayTabFragment = arrayListOf(
            EditTextFragment(), EditTimeFragment(), EditColorFragment(), EditFontFragment()
        )
        viewPagerAdapter =
            ToolPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, arrayTabFragment)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
    }

    /**
     * Outside edit mode the view model starts with its own text properties. In edit mode the
     * sticker comes from the host activity's view model, chosen by activity type. With no sticker
     * (a null value or some other activity) the sheet dismisses itself. The observers are tied to
     * the fragment's own lifecycle rather than the view's.
     */
    private fun initObserver() {

        isEditMode = viewModel.editMode
        if (!isEditMode) {
            viewModel.setTextProperties()
        } else {
            when (requireActivity()) {
                is EditVideoActivity -> {
                    activityViewModel =
                        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                            EditVideoViewModel::class.java
                        )
                    videoTextSticker =
                        (activityViewModel as EditVideoViewModel).editVideoTextLiveData.value
                }
                is QuaveRioActivity -> {
                    activityViewModel =
                        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                            QuaveRioViewModel::class.java
                        )
                    videoTextSticker =
                        (activityViewModel as QuaveRioViewModel).editVideoTextLiveData.value
                }
            }
            // Loads the sticker's text, style and time range into the view model and the preview
            // before the observers below fire with those values.
            videoTextSticker?.let {
                viewModel.setEditText(it)
                viewModel.setTextProperties(it.addTextProperties)
                binding.edtText.setText(it.addTextProperties.text)
                binding.tvPreview.text = it.addTextProperties.text
                viewModel.setTimeEdit(it.isFullTime, it.startTime, it.endTime)
            } ?: run {
                dismiss()
            }
        }

        viewModel.fontCurrentLiveData.observe(this) {
            setTypeface(it)
        }

        viewModel.textShadowLiveData.observe(this) {
            binding.tvPreview.setShadowLayer(it.radius, it.dx, it.dy, it.colorShadow)
        }

        viewModel.textSizeLiveData.observe(this) {
            binding.tvPreview.textSize = it.toFloat()
        }

        // The emitted value is not used: the shader is cleared so a plain colour shows, then
        // extractText reads the colour and alpha from addTextProperties.
        viewModel.textColorLiveData.observe(this) {
            binding.tvPreview.paint.shader = null
            extractText()
        }

        viewModel.textBackgroundColorLiveData.observe(this) {
            updateBackgroundPreview(it)
        }

        // Turning the background off goes through updateBackgroundPreview(0), which also resets
        // the padding.
        viewModel.isBackgroundLiveData.observe(this) {
            if (!it) updateBackgroundPreview(0)
            else updateBackgroundPreview(viewModel.addTextProperties.backgroundColor)
        }

        viewModel.isFullScreenBackgroundLiveData.observe(this) {
            updateFullScreenBackgroundPreview(it)
        }

        viewModel.textOpacityLiveData.observe(this) {
            extractText()
        }
        viewModel.backgroundOpacityLiveData.observe(this) {
            extractBackground()
        }

        viewModel.paddingWidthLiveData.observe(this) {
            updatePaddingWidth(it)
        }
        viewModel.paddingHeightLiveData.observe(this) {
            updatePaddingHeight(it)
        }
        viewModel.radiusBorderLiveData.observe(this) {
            extractBackground()
        }
    }

    /**
     * An empty name picks FontProvider.defaultFont; any other value is used as an asset path for
     * Typeface.createFromAsset.
     */
    private fun setTypeface(type: String = "") {
        val typeface = if (type.isEmpty()) FontProvider.defaultFont
        else Typeface.createFromAsset(requireActivity().assets, type)
        binding.tvPreview.typeface = typeface
    }

    private fun initListener() {
        keyboardHeightTest = KeyboardHeightProvider(requireActivity())
        keyboardHeightTest?.addKeyboardListener(keyboardListener)
        binding.edtText.addTextChangedListener(textPreviewListener)
        // Edit mode updates the existing sticker and add mode builds a new one; the sheet closes
        // in both cases, even if addText returned early on empty text.
        binding.frDone.setOnClickListener {
            closeKeyboard(it)
            if (isEditMode) updateText()
            else addText()
            dismiss()
        }
        binding.edtText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.viewPager.currentItem = 0
            }
        }
        binding.frClose.setOnClickListener {
            closeKeyboard(it)
            dismiss()
        }
        binding.ivEditText.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.ivEditTime.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        binding.ivEditColor.setOnClickListener {
            binding.viewPager.currentItem = 2
        }
        binding.ivEditFont.setOnClickListener {
            binding.viewPager.currentItem = 3
        }

        // Marks only the icon whose index equals the page as activated. Page 0 opens the keyboard
        // and focuses the field; any other page hides the keyboard.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listToolText.forEachIndexed { index, imageView ->
                    imageView.isActivated = position == index
                }
                if (position == 0) {
                    showKeyboard()
                    binding.edtText.requestFocus()
                } else {
                    closeKeyboard(binding.edtText)
                }
            }
        })
    }

    private fun showKeyboard() {
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun closeKeyboard(v: View) {
        v.clearFocus()
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }


    /**
     * The view padding is set in pixels, but the dp value is stored in the properties. For
     * example, progress 8 gives 8 dp on the left and right, and top and bottom stay as they are.
     */
    private fun updatePaddingWidth(progress: Int) {
        val tvProperties = viewModel.addTextProperties
        binding.tvPreview.setPadding(
            SystemUtil.dpToPx(
                requireActivity(), progress
            ), binding.tvPreview.paddingTop, SystemUtil.dpToPx(requireActivity(), progress),
            binding.tvPreview.paddingBottom
        )
        tvProperties.paddingWidth = progress
    }

    /**
     * Same as updatePaddingWidth, but for the top and bottom padding; left and right stay as they
     * are.
     */
    private fun updatePaddingHeight(progress: Int) {
        val tvProperties = viewModel.addTextProperties
        binding.tvPreview.setPadding(
            binding.tvPreview.paddingLeft, SystemUtil.dpToPx(
                requireActivity(), progress
            ), binding.tvPreview.paddingRight, SystemUtil.dpToPx(requireActivity(), progress)
        )
        tvProperties.paddingHeight = progress
    }

    /**
     * Does nothing while the background is hidden, so isFullScreen only changes when a background
     * is shown. MATCH_PARENT width stretches the preview and its background across the row.
     */
    private fun updateFullScreenBackgroundPreview(value: Boolean) {
        val textProperties = viewModel.addTextProperties
        if (textProperties.isShowBackground) {
            textProperties.isFullScreen = value
            if (textProperties.isFullScreen)
                binding.tvPreview.layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
            else
                binding.tvPreview.layoutParams =
                    LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
        }

    }

    /**
     * The colour's own alpha is dropped and replaced by backgroundAlpha. For example, 0xFF00FF00
     * with backgroundAlpha 128 gives argb(128, 0, 255, 0). Zero means no background: the drawable
     * is removed and the padding is reset to 8 dp sideways and 2 dp vertically, which also writes
     * those values to the properties.
     */
    private fun updateBackgroundPreview(color: Int = 0) {
        if (color != 0) {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            binding.tvPreview.background =
                GradientDrawable().apply {
                    setColor(
                        Color.argb(
                            viewModel.addTextProperties.backgroundAlpha,
                            r,
                            g,
                            b
                        )
                    )
                    cornerRadius = SystemUtil.dpToPx(
                        requireActivity(), viewModel.addTextProperties.backgroundBorder
                    ).toFloat()
                }
        } else {
            binding.tvPreview.background = null
            updatePaddingHeight(2)
            updatePaddingWidth(8)
        }
        // Reapplies full width when it is on, because the branch above may have changed the
        // background.
        viewModel.isFullScreenBackgroundLiveData.value?.let {
            if (it) updateFullScreenBackgroundPreview(it)
        }

    }


    /**
     * Changes the edited sticker in place with the view model's timing and properties and the
     * preview's current text and size. Nothing happens if no sticker was loaded.
     */
    private fun updateText() {
        videoTextSticker?.let { videoTextPreview ->
            videoTextPreview.apply {
                isFullTime = viewModel.isFullTime
                startTime = viewModel.startTime
                endTime = viewModel.endTime
                show = true
                handling = true
                addTextProperties = viewModel.addTextProperties
                updateConfig(
                    binding.tvPreview.text.toString(),
                    binding.tvPreview.width,
                    binding.tvPreview.height
                )
                textFloatingItemListener(this, isEditMode)
            }
        }
    }

    // Resizes the tool pager to the reported keyboard height
    private val keyboardListener = object : KeyboardHeightProvider.KeyboardListener {
        // A negative report is stored as a top offset and added to later positive reports. For
        // example, -48 then 700 gives 748, which is above 250 and differs from the last value, so
        // after 100 ms the pager height is set to 748 px. Another 700 gives 748 again and is
        // skipped, and 150 gives 198 and is ignored.
        override fun onHeightChanged(height: Int) {
            if (height < 0) {
                topHeightKeyboard = -height
            } else if ((topHeightKeyboard + height) > 250 && topHeightKeyboard + height != heightKeyboard) {
                heightKeyboard = topHeightKeyboard + height
                handler.postDelayed({
                    val params = binding.viewPager.layoutParams
                    params.height =
                        heightKeyboard
                    binding.viewPager.layoutParams = params
                }, 100)
            }
        }

    }


    /**
     * Empty preview text adds nothing. The view's measured width and height and its current colour
     * are stored so the sticker matches the preview.
     */
    private fun addText() {
        val text = binding.tvPreview.text.toString()
        if (TextUtils.isEmpty(text)) {
            return
        }
        val addTextProperties = viewModel.addTextProperties
        addTextProperties.text = text
        addTextProperties.textWidth = binding.tvPreview.width
        addTextProperties.textHeight = binding.tvPreview.height
        addTextProperties.textColor = binding.tvPreview.currentTextColor

        val sticker = VideoTextFloatingItem(requireActivity(), addTextProperties)
        sticker.isFullTime = viewModel.isFullTime
        sticker.startTime = viewModel.startTime
        // An end time of 0 falls back to the media's full duration: Audio.duration or
        // VideoEditInfo.video.duration. Any other media type keeps 0.
        if (viewModel.endTime == 0) {
            if (viewModel.mediaData is Audio) {
                viewModel.endTime = (viewModel.mediaData as Audio).duration
            }
            if (viewModel.mediaData is VideoEditInfo) {
                viewModel.endTime = (viewModel.mediaData as VideoEditInfo).video.duration
            }
        }
        sticker.endTime = viewModel.endTime
        textFloatingItemListener(sticker, isEditMode)
    }

    /**
     * Keeps the RGB of textColor and replaces its alpha with textAlpha. For example, 0xFFFF0000
     * with textAlpha 128 gives 0x80FF0000.
     */
    private fun extractText() {
        val addTextProperties = viewModel.addTextProperties
        val r = Color.red(addTextProperties.textColor)
        val g = Color.green(addTextProperties.textColor)
        val b = Color.blue(addTextProperties.textColor)
        binding.tvPreview.setTextColor(
            Color.argb(
                addTextProperties.textAlpha,
                r,
                g,
                b
            )
        )
    }

    /**
     * Rebuilds the rounded background from the stored colour, alpha and border whenever the
     * opacity or radius changes. Nothing happens while the background is hidden, so an opacity
     * change cannot bring it back.
     */
    private fun extractBackground() {
        val addTextProperties = viewModel.addTextProperties
        if (addTextProperties.isShowBackground) {
            val r = Color.red(addTextProperties.backgroundColor)
            val g = Color.green(addTextProperties.backgroundColor)
            val b = Color.blue(addTextProperties.backgroundColor)
            binding.tvPreview.background =
                GradientDrawable().apply {
                    setColor(
                        Color.argb(
                            addTextProperties.backgroundAlpha,
                            r,
                            g,
                            b
                        )
                    )
                    cornerRadius = SystemUtil.dpToPx(
                        requireActivity(), addTextProperties.backgroundBorder
                    ).toFloat()
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sets show back to true on the edited sticker whether the sheet closed through Done,
        // Close or a dismiss from code.
        videoTextSticker?.show = true
    }

    override fun onPause() {
        super.onPause()
        if (keyboardHeightTest != null) keyboardHeightTest?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (keyboardHeightTest != null) keyboardHeightTest?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyboard(binding.edtText)
        // Drops any pending pager resize, since it would touch binding after the view is gone.
        handler.removeCallbacksAndMessages(null)

        keyboardHeightTest?.removeKeyboardListener(keyboardListener)
        binding.edtText.removeTextChangedListener(textPreviewListener)

    }
}
