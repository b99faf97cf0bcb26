/*
 * Shows a full-screen bottom sheet for typing and styling a text sticker, with a preview TextView
 * that mirrors the edit field. onCreateView binds the child views into AddTextBinding.
 * onViewCreated then wires a four-page ViewPager2 of editor fragments and seeds PageViewModel,
 * either from its own page data or from the sticker the host activity's view model holds. It also
 * subscribes one listener per PageViewModel LiveData. The styling helpers read
 * pageViewModel.pageData and write padding and layout flags back into it, so the preview and the
 * stored page data stay in step.
 */
package app.sheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel.PageViewModel
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import sticker.TextSticker
import app.binding.AddTextBinding
import app.fragment.hilt.EditTimeTextFragment
import app.fragment.hilt.FontPickerFragment
import app.fragment.hilt.TextEditFragment
import app.fragment.hilt.TextStyleFragment
import util.DimensionUtils
import app.ui.events.ClickDispatcher
import app.audiotag.ClickActions
import app.click.ActionClickListener
import app.click.ActionClickListener2
import app.click.MultiClickListener
import app.ui.clicks.ClickRelay
import adapters.TabFragmentAdapter
import timber.log.Timber
import keyboard.KeyboardLayoutListener
import keyboard.KeyboardPopup
import worker.IndexedRunnable
import ui.IndexedTask

class AddTextDialog : BaseBottomSheetFragment() {

    /**
     * Negative heights are negated and stored as the base, and non-negative heights are added to
     * that base. A task is posted only when the sum is above 250 and differs from the last posted
     * sum. Example: -40 then 300 gives 340, which is posted; a second 300 also gives 340, which
     * equals lastScrollOffset and is ignored.
     */
    val keyboardListener = KeyboardPopup.HeightListener {
        if (it < 0) {
            scrollBase = -it
        } else {
            val newScrollOffset = scrollBase + it
            if (newScrollOffset > 250 && newScrollOffset != lastScrollOffset) {
                lastScrollOffset = newScrollOffset
                // The task runs 100 ms later on mainHandler, and onDestroyView removes all pending
                // callbacks and messages from that handler.
                mainHandler.postDelayed(IndexedRunnable(3, this), 100)
            }
        }
    }


    companion object {
        /**
         * Packs the values under "edit_mode", "time_max" and "media", and timeMax and media may be
         * null. bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
         * media must be one of those types. This class reads edit mode through
         * pageViewModel.isEditMode, not from these arguments.
         */
        fun newInstance(
            fromExisting: Boolean,
            timeMax: Int? = null,
            media: Any? = null,
        ): AddTextDialog {
            val fragment = AddTextDialog()
            fragment.arguments = bundleOf(
                "edit_mode" to fromExisting,
                "time_max" to timeMax,
                "media" to media,
            )
            return fragment
        }

        /**
         * This callback lives in the companion, so assigning it replaces it for every instance.
         * The default ignores both arguments.
         */
        var onConfirm: (TextSticker, Boolean) -> Unit = { videoTextFloatingItem, _ -> }

        @JvmStatic
        fun applyBackground(fragment: AddTextDialog) {
            val pageData = fragment.pageViewModel.pageData
            if (pageData.showBackground) {
                val red = Color.red(pageData.backgroundColor)
                val green = Color.green(pageData.backgroundColor)
                val blue = Color.blue(pageData.backgroundColor)
                val alpha = pageData.backgroundAlpha
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(Color.argb(alpha, red, green, blue))
                gradientDrawable.cornerRadius =
                    DimensionUtils.dpToPx(
                        fragment.requireActivity(),
                        pageData.backgroundCorner.toInt()
                    )
                        .toFloat()
                // Replaces the preview's current background but leaves its padding as it is.
                fragment.binding.tvPreview.background = gradientDrawable
            }
        }

        @JvmStatic
        fun applyTextColor(fragment: AddTextDialog) {
            val pageData = fragment.pageViewModel.pageData
            val red = Color.red(pageData.textColor)
            val green = Color.green(pageData.textColor)
            val blue = Color.blue(pageData.textColor)
            val alpha = pageData.textAlpha

            val textColor = Color.argb(alpha, red, green, blue)
            fragment.binding.tvPreview.setTextColor(textColor)
        }
    }

    /**
     * Copies every change in the edit field to the preview. It is added in onViewCreated and
     * removed in onDestroyView.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.tvPreview.text = s
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Keyboard-height state read by keyboardListener. Because lastScrollOffset starts at 0, the
     * first sum above 250 always passes the inequality check.
     */
    var lastScrollOffset = 0
    var scrollBase = 0
    lateinit var binding: AddTextBinding
    lateinit var tabIcons: ArrayList<ImageView>
    lateinit var arrayTabFragment: ArrayList<Fragment>
    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var keyboardPopup: KeyboardPopup? = null
    lateinit var bottomSheet: BottomSheetBehavior<View>
    var fromExisting = false
    var videoItem: TextSticker? = null

    /**
     * Any drag snaps the sheet back to expanded, so the user cannot drag it down. The
     * isInitialized check avoids UninitializedPropertyAccessException if a drag state arrives
     * before bottomSheet is assigned.
     */
    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(view: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                if (::bottomSheet.isInitialized) bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    val pageViewModel: PageViewModel by viewModels()
    /**
     * The transparent window background and MATCH_PARENT layout let the sheet's own layout fill
     * the screen. The show listener receives this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    /**
     * Clears focus before asking InputMethodManager to hide the soft input for the view's window
     * token, with no flags.
     */
    fun hideKeyboard(view: View) {
        view.clearFocus()
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, which builds the dialog with the style set here.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a null parent, so the container passed in is ignored and root layout
        // params come from the layout alone.
        val view = layoutInflater.inflate(R.layout.dialog_video_add_text, null, false)
        // Bind every required child view; the first missing one is reported by its ID
        var missingId = R.id.card_view
        // Before each lookup, missingId is set to the ID about to be searched. A null result
        // leaves the run block through return@bind and falls through to the throw below, which
        // names the last ID tried. card_view is checked for presence but not kept.
        run bind@{
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.card_view) ?: return@bind
            missingId = R.id.edt_text
            val edtText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edt_text) ?: return@bind
            missingId = R.id.fr_close
            val frClose = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_close) ?: return@bind
            missingId = R.id.fr_done
            val frDone = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_done) ?: return@bind
            missingId = R.id.iv_edit_color
            val ivEditColor = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit_color) ?: return@bind
            missingId = R.id.iv_edit_font
            val ivEditFont = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit_font) ?: return@bind
            missingId = R.id.iv_edit_text
            val ivEditText = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit_text) ?: return@bind
            missingId = R.id.iv_edit_time
            val ivEditTime = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit_time) ?: return@bind
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            missingId = R.id.tv_preview
            val tvPreview = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_preview) ?: return@bind
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager) ?: return@bind
            binding = AddTextBinding(
                root, edtText, frClose, frDone, ivEditColor, ivEditFont, ivEditText, ivEditTime, tvPreview, viewPager
            )
            // Leaves onCreateView with the bound root and skips the throw.
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * TRANSPARENT clears the background and resets padding to 2 dp vertical and 8 dp horizontal,
     * and both values are stored in pageData. Any other color uses its RGB with
     * pageData.backgroundAlpha. Afterwards applyWrapLayout(true) runs only when boldLiveData holds
     * true; false or null leaves the layout unchanged.
     */
    fun applyBackgroundColor(color: Int) {
        if (color != Color.TRANSPARENT) {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(
                Color.argb(
                    pageViewModel.pageData.backgroundAlpha, red, green, blue
                )
            )
            gradientDrawable.cornerRadius = DimensionUtils.dpToPx(
                    requireActivity(), pageViewModel.pageData.backgroundCorner.toInt()
                ).toFloat()
            binding.tvPreview.background = gradientDrawable
        } else {
            binding.tvPreview.background = null
            setVerticalPadding(2)
            setHorizontalPadding(8)
        }
        val isWrap = pageViewModel.boldLiveData.value
        if (isWrap == true) {
            applyWrapLayout(isWrap)
        }
    }

    /**
     * Has an effect only when showBackground is true. It then records fullWidth and gives the
     * preview a MATCH_PARENT or WRAP_CONTENT width. The new LinearLayoutCompat.LayoutParams
     * replace the old ones, so any margins on the previous params are dropped.
     */
    fun applyWrapLayout(isWrap: Boolean) {
        val pageData = pageViewModel.pageData
        if (pageData.showBackground) {
            pageData.fullWidth = isWrap
            if (isWrap) {
                binding.tvPreview.layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.tvPreview.layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    /**
     * data is in dp and is converted to pixels for top and bottom, while left and right padding
     * are kept. The raw dp value is stored: 2 becomes paddingVertical 2.0.
     */
    fun setVerticalPadding(data: Int) {
        val pageData = pageViewModel.pageData
        binding.tvPreview.setPadding(
            binding.tvPreview.paddingLeft,
            DimensionUtils.dpToPx(requireActivity(), data),
            binding.tvPreview.paddingRight,
            DimensionUtils.dpToPx(requireActivity(), data)
        )
        pageData.paddingVertical = data.toFloat()
    }

    /**
     * Mirrors setVerticalPadding for left and right, keeps top and bottom, and stores the dp value
     * as a Float.
     */
    fun setHorizontalPadding(data: Int) {
        val pageData = pageViewModel.pageData
        binding.tvPreview.setPadding(
            DimensionUtils.dpToPx(requireActivity(), data),
            binding.tvPreview.paddingTop,
            DimensionUtils.dpToPx(requireActivity(), data),
            binding.tvPreview.paddingBottom
        )
        pageData.paddingHorizontal = data.toFloat()
    }

    /**
     * binding is still assigned here, so the keyboard can be hidden from edtText. Pending handler
     * work, the popup listener and the text watcher are then detached from this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(binding.edtText)
        mainHandler.removeCallbacksAndMessages(null)
        keyboardPopup?.listeners?.remove(keyboardListener)
        binding.edtText.removeTextChangedListener(textWatcher)
    }

    /**
     * In new-text mode videoItem is null and nothing is marked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        videoItem?.isEditDone = true
    }

    /**
     * Dismisses the keyboard popup while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        keyboardPopup?.let {
            Timber.d("onPause")
            it.popupView.viewTreeObserver.removeOnGlobalLayoutListener(KeyboardLayoutListener(it))
            it.dismiss()
        }
    }

    /**
     * Points the popup at the activity's content view again and posts the task on that view. If
     * the view is null, nothing is posted.
     */
    override fun onResume() {
        super.onResume()
        keyboardPopup?.let {
            Timber.d("onResume")
            val view = it.activity.findViewById<View>(android.R.id.content)
            it.parentView = view
            view?.post(IndexedTask(3, it))
        }
    }

    /**
     * tabIcons and arrayTabFragment share one order, so icon i belongs to page i: text, time,
     * style, font.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize ViewPager2 and Tabs
        tabIcons = arrayListOf(
            binding.ivEditText, binding.ivEditTime, binding.ivEditColor, binding.ivEditFont
        )

        arrayTabFragment = arrayListOf(
            TextEditFragment(),EditTimeTextFragment(),TextStyleFragment(),FontPickerFragment()
        )

        val adapter = TabFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, arrayTabFragment)
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only from code.
        binding.viewPager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 2

        fromExisting = pageViewModel.isEditMode

        // New text starts from the view model's own pageData. Edit mode loads the sticker selected
        // in the host activity's view model.
        if (!fromExisting) {
            pageViewModel.bindData(pageViewModel.pageData)
        } else {
            // Only these two host types are matched. Any other host leaves videoItem null, and the
            // dialog then dismisses.
            when (requireActivity()) {
                is EditVideoActivity -> {
                    videoItem =
                        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                            .get(EditVideoViewModel::class.java).trimState.value
                }

                is QuaveRioActivity -> {
                    videoItem =
                        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
                            .get(QuaveRioViewModel::class.java).selectedTextItem.value
                }
            }
            // Copies the sticker's text properties, visibility and position into the view model
            // and fills both the edit field and the preview. If there is no sticker, the dialog
            // dismisses.
            videoItem?.let {
                pageViewModel.editItem = it
                pageViewModel.bindData(it.addTextProperties)
                binding.edtText.setText(it.addTextProperties.text)
                binding.tvPreview.text = it.addTextProperties.text
                pageViewModel.isVisible = it.isVisible
                pageViewModel.posX = it.posX
                pageViewModel.posY = it.posY
            } ?: dismiss()
        }


        // Each LiveData gets its own listener object bound to this dialog, with the fragment as
        // lifecycle owner.
        pageViewModel.textLiveData.observe(this, SetFontListener(this)::invoke)
        pageViewModel.typeLiveData.observe(this, SetShadowListener(this)::invoke)
        pageViewModel.widthLiveData.observe(this, SetTextSizeListener(this)::invoke)
        pageViewModel.heightLiveData.observe(this, ClearShaderListener(this)::invoke)
        pageViewModel.colorLiveData.observe(this, SetOpacityListener(this)::invoke)
        pageViewModel.italicLiveData.observe(this, ToggleShadowListener(this)::invoke)
        pageViewModel.boldLiveData.observe(this, SetBoldListener(this)::invoke)
        pageViewModel.sizeLiveData.observe(this, RefreshStyleListener(this)::invoke)
        pageViewModel.alphaLiveData.observe(this, RefreshPreviewListener(this)::invoke)
        pageViewModel.spacingLiveData.observe(this, SetLetterSpacingListener(this)::invoke)
        pageViewModel.offsetLiveData.observe(this, SetLineSpacingListener(this)::invoke)
        pageViewModel.rotationLiveData.observe(this, RefreshOpacityListener(this)::invoke)
        // A new popup is created each time the view is created. Its listener is added here and
        // removed in onDestroyView.
        keyboardPopup = KeyboardPopup(requireActivity())
        keyboardPopup?.listeners?.add(keyboardListener)
        binding.edtText.addTextChangedListener(textWatcher)
        binding.frDone.setOnClickListener(ClickDispatcher(8,this))
        binding.edtText.setOnFocusChangeListener(FocusTabListener(this))
        binding.frClose.setOnClickListener(ClickActions(6,this))
        binding.ivEditText.setOnClickListener(MultiClickListener(10,this))
        binding.ivEditTime.setOnClickListener(ActionClickListener(8,this))
        binding.ivEditColor.setOnClickListener(ClickRelay(7,this))
        binding.ivEditFont.setOnClickListener(ActionClickListener2(5,this))
        // Registers the page-change listener, which is given this dialog.
        binding.viewPager.registerOnPageChangeCallback(PageSelectedListener(this))
    }


    /** The page tabs, in page order. */
    val listToolText get() = tabIcons
}
