/*
 * Runs the sticker panel of the image-to-video preview screen. It switches between a browser
 * (package strip rvPackage plus sticker grid rvSticker) and the list of placed stickers
 * (rvStickerAdded). Choosing a package fills ContentEmojiAdapter; choosing a sticker hides the
 * browser, loads it through StickerViewModel and hands it to the host activity for editing.
 * Changes to the placed stickers in the shared QuaveRioViewModel decide which view shows.
 * Confirming either opens StickerVIPDialog or saves through the activity.
 */
package com.norderel.addmusictovideo.feature.image_to_video.sticker

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentStickerBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel

class StickerFragment : BaseFragment<FragmentStickerBinding>() {
    private val viewModel: StickerViewModel by viewModels()
    private val activityViewModel: QuaveRioViewModel by activityViewModels()
    /**
     * Throws ClassCastException on first use unless the host is QuaveRioActivity.
     */
    private val quaveRioActivity: QuaveRioActivity by lazy {
        requireActivity() as QuaveRioActivity
    }

    private lateinit var emojiAdapter: EmojiAdapter
    private var contentEmojiAdapter: ContentEmojiAdapter? = null
    private var stickerAddedAdapter: StickerAddedAdapter? = null

    override fun bindingView(): FragmentStickerBinding {
        return FragmentStickerBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        // Throws if the shared maximum playing time has no value yet when config runs; toInt drops
        // any fraction.
        viewModel.endTime = activityViewModel.maximumPlayingTime.value!!.toInt()
        // The ?. call makes a package pick do nothing until the first emoji list has created the
        // content adapter.
        emojiAdapter = EmojiAdapter(requireContext()) { emoji ->
            contentEmojiAdapter?.set(emoji)
        }
        binding.rvPackage.adapter = emojiAdapter

        // The first callback reopens a placed sticker for editing and the second removes it, both
        // through the host activity.
        stickerAddedAdapter = StickerAddedAdapter(requireContext(), { sticker ->
            quaveRioActivity.editSticker(sticker)
        }, { sticker ->
            quaveRioActivity.removeSticker(sticker)
        })
        binding.rvStickerAdded.adapter = stickerAddedAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.btnAdd.setOnClickListener {
            // Playback is paused before the browser is shown for picking a new sticker.
            activityViewModel.pause()
            showStickers()
        }
        binding.btnClose.setOnClickListener {
            quaveRioActivity.onBackPressed()
        }
        binding.btnOk.setOnClickListener {
            // A null adapter counts as having no VIP stickers, so saving goes ahead.
            if (stickerAddedAdapter?.isUsingVipStickers() == true) {
                val dialog = StickerVIPDialog.newInstance()
                dialog.show(parentFragmentManager, StickerVIPDialog.TAG)
            } else {
                quaveRioActivity.saveChangedStickers()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.emojis.observe(this) {
            emojiAdapter.set(it)
            // The content adapter is built only on the first emission, seeded with the first
            // package; an empty list throws here. Later emissions only refresh the package strip.
            if (contentEmojiAdapter == null) {
                contentEmojiAdapter =
                    ContentEmojiAdapter(it[0], requireContext()) { albumName, forced ->
                        hideStickers()
                        // The chosen album name and flag are passed on; the loaded sticker opens
                        // straight in the activity editor.
                        viewModel.loadSticker(albumName, forced) { sticker ->
                            quaveRioActivity.editSticker(sticker)
                        }
                    }
                binding.rvSticker.adapter = contentEmojiAdapter
            }
        }

        activityViewModel.stickers.observe(this) {
            // With nothing placed, the browser is shown; otherwise the list is refreshed from
            // bitmapStickers rather than from the observed value.
            if (activityViewModel.bitmapStickers.isEmpty()) {
                showStickers()
            } else {
                hideStickers()
                stickerAddedAdapter?.set(activityViewModel.bitmapStickers)
            }
        }

        activityViewModel.maximumPlayingTime.observe(this) {
            // Keeps the duration text of placed stickers in step with the maximum playing time.
            stickerAddedAdapter?.changeDurationText(it)
        }
    }

    private fun hideStickers() {
        binding.rvPackage.gone()
        binding.rvSticker.gone()
        binding.rvStickerAdded.visible()
    }

    private fun showStickers() {
        binding.rvPackage.visible()
        binding.rvSticker.visible()
        binding.rvStickerAdded.gone()
    }

    companion object {
        fun newInstance() = StickerFragment()

        const val TAG = "StickerFragment"
    }
}
