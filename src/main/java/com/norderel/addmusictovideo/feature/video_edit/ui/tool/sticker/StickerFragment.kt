/*
 * Lets the user pick emoji stickers for the video being edited and manage the stickers already
 * placed on it. Setup builds the category list and the placed-sticker list, then loads the
 * categories off the main thread and creates the content grid once. Tapping an emoji loads it as a
 * bitmap, wraps it as a floating item and hands it to the host activity. The view model's sticker
 * list decides which panel shows: the picker when no sticker is placed, otherwise the placed list.
 * OK is blocked by a VIP dialog while placed stickers need it; otherwise it flags the changes for
 * saving and closes.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.tool.sticker

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentStickerBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.sticker.ContentEmojiAdapter
import com.norderel.addmusictovideo.feature.image_to_video.sticker.EmojiAdapter
import com.norderel.addmusictovideo.feature.image_to_video.sticker.EmojiProvider
import com.norderel.addmusictovideo.feature.image_to_video.sticker.StickerAddedAdapter
import com.norderel.addmusictovideo.feature.image_to_video.sticker.StickerVIPDialog
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import com.norderel.addmusictovideo.framework.texttovideo.DrawableVideoFloatingItem
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerFragment : BaseFragment<FragmentStickerBinding>() {

    companion object {
        const val TAG = "StickerFragment"
        fun newInstance(): StickerFragment {
            return StickerFragment()
        }
    }

    lateinit var emojiAdapter: EmojiAdapter
    var contentEmojiAdapter: ContentEmojiAdapter? = null
    private var stickerAddedAdapter: StickerAddedAdapter? = null
    private val activityViewModel: EditVideoViewModel by activityViewModels()
    /**
     * Resolved on first use; the cast throws if the host is not an EditVideoActivity.
     */
    private val parentActivity: EditVideoActivity by lazy {
        activity as EditVideoActivity
    }

    private fun initAdapterEmoji() {
        // Selecting a category pushes it into the content grid; the safe call skips it until the
        // grid exists, which only happens after the categories finish loading.
        emojiAdapter = EmojiAdapter(requireActivity()) {
            contentEmojiAdapter?.set(it)
        }
        binding.rvPackage.adapter = emojiAdapter
    }

    private fun initAdapterSticker() {
        stickerAddedAdapter = StickerAddedAdapter(requireActivity(),
            onEditSticker = {
                parentActivity.editFloatingItem(it)
            }, onDeleteSticker = {
                parentActivity.removeFloatItem(it)
            })
        binding.rvStickerAdded.adapter = stickerAddedAdapter
    }

    private fun initData() {
        // Tied to the view lifecycle, so leaving the view cancels the load; the provider is read
        // on IO and the adapters are updated back on Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val categories = EmojiProvider.getEmojiStickers(requireActivity())
            withContext(Dispatchers.Main) {
                emojiAdapter.set(categories)
                // Creates the grid only once, starting with the first category.
                if (contentEmojiAdapter == null) {
                    contentEmojiAdapter =
                        ContentEmojiAdapter(categories[0], requireContext()) { url, isVip ->
                            hideStickers()
                            Glide.with(this@StickerFragment)
                                .asBitmap()
                                .load(url)
                                .into(object : CustomTarget<Bitmap>() {
                                    override fun onLoadCleared(placeholder: Drawable?) {

                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        val drawable: Drawable = BitmapDrawable(
                                            requireActivity().resources,
                                            resource
                                        )
                                        // The item runs from 0 to the video's full duration, so a
                                        // new sticker covers the whole clip; this requires the
                                        // view model's video to be set already.
                                        val floatingItem = DrawableVideoFloatingItem(
                                            drawable,
                                            url,
                                            0,
                                            activityViewModel.video.value?.duration!!,
                                            isVip,
                                        )
                                        // The item goes to the activity's edit path rather than
                                        // straight into the list, so the activity decides how it
                                        // is placed.
                                        parentActivity.editFloatingItem(floatingItem)
                                    }
                                })
                        }
                    binding.rvSticker.adapter = contentEmojiAdapter
                }
            }
        }
    }

    override fun bindingView(): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(layoutInflater)
    }


    override fun initConfig() {
        super.initConfig()
        initAdapterEmoji()
        initAdapterSticker()
        initData()
    }

    override fun initListener() {
        super.initListener()
        // Reopens the picker panels so the user can add another sticker.
        binding.btnAdd.setOnClickListener {
            showStickers()
        }
        binding.btnClose.setOnClickListener {
            // Leaves without setting the save flag, unlike OK.
            parentActivity.onBackPressed()
        }
        binding.btnOk.setOnClickListener {
            // A null adapter compares as not true, so it counts as no VIP stickers.
            if (stickerAddedAdapter?.isUsingVipStickers() == true) {
                StickerVIPDialog.newInstance().show(parentFragmentManager, "StickerVIPDialog")
            } else {
                // The flag is set before going back so the activity sees it while closing this
                // screen.
                activityViewModel.setSaveChangedStickers(true)
                parentActivity.onBackPressed()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each change re-checks bitmapStickers: if it is empty, the picker is shown; otherwise the
        // placed list is shown and refilled.
        activityViewModel.stickers.observe(this) {
            if (activityViewModel.bitmapStickers.isEmpty()) {
                showStickers()
            } else {
                hideStickers()
                stickerAddedAdapter?.set(activityViewModel.bitmapStickers)
            }
        }
    }

    /**
     * Public so the content grid callback can call it; it hides both picker lists and shows the
     * placed-sticker list.
     */
    fun hideStickers() {
        binding.rvPackage.gone()
        binding.rvSticker.gone()
        binding.rvStickerAdded.visible()
    }

    /**
     * Exact inverse of hideStickers.
     */
    private fun showStickers() {
        binding.rvPackage.visible()
        binding.rvSticker.visible()
        binding.rvStickerAdded.gone()
    }
}
