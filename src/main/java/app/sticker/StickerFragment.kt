/*
 * Sticker picker for the video editor. It switches between two views: the pack list with one
 * pack's stickers, or the list of stickers already added to the video. setupViews loads packs from
 * StickerRepository off the main thread, shows them, and builds the sticker grid once from the
 * first pack. Picking a sticker switches to the added view and loads its bitmap through Glide into
 * StickerPreloadCallback. The view model's items LiveData then decides which view stays visible,
 * based on whether any video items exist.
 */
package app.sticker

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.albetia.ui.ActionClickListener4
import app.albetia.ui.MainClickListener
import app.binding.StickerBinding
import sticker.BitmapSticker
import app.click.MiscClickListener
import app.player.BindingFragment
import app.sticker2.AddedStickerAdapter
import app.sticker2.PackageAdapter
import app.sticker2.StickerAdapter
import app.sticker2.StickerRepository
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.norderel.addmusictovideo.extension.hide
import com.norderel.addmusictovideo.extension.show
class StickerFragment : BindingFragment<StickerBinding>() {

    /**
     * The cast is deferred until first access and cached after that. It throws if the fragment has
     * no EditVideoActivity host at that moment.
     */
    private val activityDelegate = lazy { activity as EditVideoActivity }
    val editVideoActivity: EditVideoActivity by activityDelegate
    /**
     * activityViewModels gives this fragment the same EditVideoViewModel instance as its host
     * activity.
     */
    private val viewModelDelegate: Lazy<EditVideoViewModel> =
        activityViewModels<EditVideoViewModel>()
    val viewModel: EditVideoViewModel by viewModelDelegate

    /**
     * setupViews must run before anything touches emojiAdapter, or access throws.
     */
    private lateinit var emojiAdapter: PackageAdapter
    /**
     * This stays null until the first pack list arrives, and the null check in setupViews keeps it
     * from being rebuilt on later loads.
     */
    private var stickerAdapter: StickerAdapter? = null
    private var addedStickerAdapter: AddedStickerAdapter? = null

    /** The last sticker picked, which the OK button applies (or sends to the VIP dialog). */
    var selectedSticker: BitmapSticker? = null
    val editViewModel: EditVideoViewModel get() = viewModel
    val hostActivity: EditVideoActivity get() = editVideoActivity

    override fun createBinding(): StickerBinding {
        return StickerBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        emojiAdapter = PackageAdapter(requireActivity(), PackageClickHandler(this))
        binding.rvPackage.adapter = emojiAdapter
        addedStickerAdapter = AddedStickerAdapter(
            requireActivity(),
            EditClickHandler(this),
            RemoveClickHandler(this)
        )
        binding.rvStickerAdded.adapter = addedStickerAdapter
        // The job is tied to the view lifecycle, so it is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // requireActivity is called on a background thread here and throws if the fragment has
            // already been detached.
            val hostActivity = requireActivity()
            val list = withContext(Dispatchers.IO) {
                    (StickerRepository.loadStickers(
                        hostActivity
                    ))
                }
            withContext(Dispatchers.Main) {
                emojiAdapter.setData(list)
                // Later loads refresh only the pack list and keep the existing sticker grid.
                if (stickerAdapter == null) {
                    // Index 0 selects the first pack, whose stickers fill the initial grid.
                    val mediaInfo = list.get(STATE_NONE)
                    val context = requireContext()
                    // Each pick switches to the added-sticker view right away, while the bitmap
                    // loads asynchronously and is handed to the callback with the sticker path and
                    // flag.
                    val onItemClick: (String, Boolean) -> Unit = { sticker: String, flag: Boolean ->

                        showAddedStickers()

                        val activity = this@StickerFragment.requireActivity()
                        Glide.with(activity).asBitmap()
                            .load(sticker)
                            .into(
                                StickerPreloadCallback(
                                    this@StickerFragment,
                                    sticker,
                                    flag
                                )
                            )

                    }
                    val newStickerAdapter =
                        StickerAdapter(mediaInfo, context, onItemClick)
                    stickerAdapter = newStickerAdapter
                    binding.rvSticker.adapter = newStickerAdapter
                }
            }
        }
    }

    override fun setupListeners() {
        // Each button's click handling lives in these listener objects, which receive this
        // fragment along with a number.
        binding.btnAdd.setOnClickListener(ActionClickListener4(11,this))
        binding.btnClose.setOnClickListener(MainClickListener(11,this))
        binding.btnOk.setOnClickListener(MiscClickListener(12,this))
    }

    override fun setupObservers() {
        // The emitted value itself is ignored, and the items are re-read through getVideoItems on
        // every change. An empty result shows the picker; otherwise the added list is shown and
        // refilled.
        viewModel.items.observe(this, Observer {
            if (viewModel.getVideoItems().isEmpty()) {
                showStickerList()
            } else {
                showAddedStickers()
                addedStickerAdapter?.setData(viewModel.getVideoItems())
            }
        })
    }

    companion object {
        /**
         * This is the counterpart of showStickerList: only the added-sticker list stays visible.
         */
        private fun StickerFragment.showAddedStickers() {
            binding.rvPackage.hide()
            binding.rvSticker.hide()
            binding.rvStickerAdded.show()
        }

        /**
         * Used as the index of the pack that fills the first StickerAdapter.
         */
        const val STATE_NONE: Int = 0
    }

    /** The add button: back to the sticker packs. */
    fun onActionClick() = showStickerList()

    /**
     * Shows the pack and sticker lists and hides the added list. The observer calls this when no
     * video items exist, and onActionClick calls it too.
     */
    fun showStickerList() {
        binding.rvPackage.show()
        binding.rvSticker.show()
        binding.rvStickerAdded.hide()
    }

}
