/*
 * Lets the user pick videos from on-device albums or from the system picker, then starts the next
 * editing screen based on the integer selectFor, which is read from the launching intent. In modes
 * 0, 1 and 3, a picker result is resolved into a Video and routed by openSelectedVideo. Mode 2
 * keeps a multi-selection in viewModel.videos. refreshSelectedList mirrors that list into the grid
 * adapter's selectedItems and into the selected-strip adapter, and two or more selected videos are
 * sent to ArrangeVideoActivity. Each onResume reloads albums through the view model, and the
 * audioItems observer fills both the folder spinner and the grid.
 */
package com.norderel.addmusictovideo.feature.video_select

import app.ads2.ActionCallback
import app.ads2.AdManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.videoselect.HiltBaseActivity as BaseActivity
import com.skydoves.powerspinner.PowerSpinnerView
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.video_cut.CutVideoActivity
import com.norderel.addmusictovideo.feature.video_merge.ArrangeVideoActivity
import com.norderel.addmusictovideo.feature.video_to_audio.PelroLinActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import app.confirmdialog.BecomeVipDialog
import app.confirmdialog.ConfirmWarningDialog
import dagger.hilt.android.AndroidEntryPoint
import com.norderel.addmusictovideo.databinding.ActivitySelectVideoBinding as SelectVideoBinding
import java.io.File
import javax.inject.Inject
import app.media.model.Album
import app.media.model.Video
import com.peekandpop.shalskar.peekandpop.PeekAndPop
import media.player.ExoPlayerWrapper
import com.norderel.addmusictovideo.cache.SharedPref
import app.localaudio.LocalVideoProvider
import com.norderel.addmusictovideo.extension.collapse
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.show
import app.videoselect.AlbumAdapter
import app.videoselect.SelectedVideoAdapter as MultiSelectVideoAdapter
import app.videoselect.RemoveVideoHandler
import app.videoselect.SelectedVideoDelegate as SelectedVideoAdapter
import app.videoselect.SelectionToggleHandler
import app.videoselect.VideoClickHandler
import app.videoselect.loadVideos
import app.videoselect.hasSameInfo
import dialog.videowarning.MergeVideoWarningDialog

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SelectVideoActivity : BaseActivity<SelectVideoBinding>(),
    MergeVideoWarningDialog.WarningDialogListener,
    BecomeVipDialog.BecomeVipListener,
    ConfirmWarningDialog.Callback {
    /**
     * Holds videos, the mode-2 selection list, which is also written to the saved state and
     * rewritten in place by the clear-and-refill steps below.
     */
    val viewModel by viewModels<SelectVideoViewModel>()
    /**
     * Declared as VideoAdapter but holds a MultiSelectVideoAdapter in mode 2, so the casts to
     * MultiSelectVideoAdapter further down only succeed in that mode.
     */
    var videoAdapter: VideoAdapter? = null
    /**
     * Stays null outside mode 2, so rvSelectedVideo gets no adapter and every ?. call on it does
     * nothing.
     */
    var selectedVideoAdapter: SelectedVideoAdapter? = null
    private var folderSpinnerAdapter: AlbumAdapter? = null

    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    @Inject
    lateinit var localVideoProvider: LocalVideoProvider

    @Inject
    lateinit var sharedPref: SharedPref
    /**
     * Created only when the preview hint is shown; release removes its pending hide and drops it.
     */
    private var handler: Handler? = null
    /**
     * Chooses the flow: 2 is multi-select for merging, while 0, 1 and 3 pick the single-video
     * target in openSelectedVideo.
     */
    private var selectFor = DEFAULT_SELECT_FOR

    override fun createBinding(): SelectVideoBinding {
        return SelectVideoBinding.inflate(layoutInflater)
    }

    override fun release() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        //show "long press to preview" text
        val lastShownTs = sharedPref.sharedPreferences.getLong("long_press_to_preview", 0L)
        // The hint shows once at least sharedPref.secondOfDay milliseconds have passed since the
        // stored stamp. A stored 0 means never shown, so a first launch passes; reopening a moment
        // after it was shown leaves a tiny difference and keeps it hidden.
        if (System.currentTimeMillis() - lastShownTs >= sharedPref.secondOfDay) {
            binding.tvLongPressToPreview.show()
            // Stamps the current time so the next showing is measured from this one.
            sharedPref.sharedPreferences.edit()
                .putLong("long_press_to_preview", System.currentTimeMillis()).apply()
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Hides the hint 5000 ms later on the main looper.
            handler?.postDelayed({
                binding.tvLongPressToPreview.gone()
            }, 5000)
        } else {
            binding.tvLongPressToPreview.isVisible = false
        }
        selectFor = intent.getIntExtra("EXTRA_SELECT_FOR", DEFAULT_SELECT_FOR)
        if (selectFor == 2) {
            // Reads the saved state first, then the intent, under the same key that
            // onSaveInstanceState writes. When neither has it, the current selection is kept.
            // Copied before the clear: after a rotation the saved list is the view model's own.
            (savedInstanceState ?: intent.extras)?.getParcelableArrayList<Video>("extra_selected_video")?.toList()?.let { videos ->
                viewModel.videos.clear()
                viewModel.videos.addAll(videos)
            }
            // Mode 2 lists all videos under one heading, so the folder arrow, the external picker
            // button and the spinner are turned off.
            binding.tvFolderName.text = getString(R.string.all_video)
            binding.ivDown.isVisible = false
            binding.btnOpenStorage.collapse()
            binding.powerSpinner.isEnabled = false

            val peekAnchor = binding.rvVideo
            // The peek preview uses rvVideo as the view group whose touch events it disallows
            // while previewing.
            val peekPreview = PeekAndPop.Builder(this@SelectVideoActivity).apply {
                peekLayout(R.layout.peek_video_preview)
                parentViewGroupToDisallowTouchEvents(peekAnchor)
            }.build()
            // Each tap toggles selection through SelectionToggleHandler, which is given this
            // activity.
            videoAdapter = MultiSelectVideoAdapter(
                peekPreview,
                exoPlayerWrapper,
                SelectionToggleHandler(this)
            )
            selectedVideoAdapter = SelectedVideoAdapter(RemoveVideoHandler(this))
            // Pushes the restored selection into both adapters and the selection counters.
            refreshSelectedList()
        } else {
            // In single-pick modes the grid's padding is removed entirely.
            binding.rvVideo.clipToPadding = false
            binding.rvVideo.setPadding(0,0,0,0)
            val peekAnchor = binding.rvVideo
            val peekPreview = PeekAndPop.Builder(this@SelectVideoActivity).apply {
                peekLayout(R.layout.peek_video_preview)
                parentViewGroupToDisallowTouchEvents(peekAnchor)
            }.build()
            // Taps go to VideoClickHandler, cast to a plain function of Video as the adapter's
            // parameter expects.
            videoAdapter = VideoAdapter(
                peekPreview,exoPlayerWrapper,VideoClickHandler(this) as (Video) -> Unit
            )
        }
        binding.rvVideo.adapter = videoAdapter
        binding.rvSelectedVideo.adapter = selectedVideoAdapter

        // Binds the album adapter and lets the spinner close itself once an item is chosen.
        binding.powerSpinner.apply {
            folderSpinnerAdapter = AlbumAdapter(this)

            setSpinnerAdapter(folderSpinnerAdapter!!)
            lifecycleOwner = this@SelectVideoActivity
            dismissWhenNotifiedItemSelected = true
        }
    }

    override fun onLoadData() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        // The picked video comes back through resultLauncher; if launching ACTION_PICK throws, the
        // tap does nothing.
        binding.btnOpenStorage.setOnClickListener {
            try {
                val pickVideoIntent = Intent(Intent.ACTION_PICK)
                pickVideoIntent.type = "video/*"
                resultLauncher.launch(pickVideoIntent)
            } catch (ignore: Exception) {
                // no app available to pick a video
            }
        }
        // Opening the spinner swaps the down arrow for the up arrow; dismissing it swaps them
        // back.
        binding.powerSpinner.setOnClickListener {
            binding.ivDown.gone()
            binding.ivUp.show()
        }
        // Choosing an album replaces the grid's contents with that album's videos and shows the
        // album's name.
        binding.powerSpinner.setOnSpinnerItemSelectedListener<Album> { _, _, _, newItem ->
            videoAdapter?.set(newItem.videos)
            binding.tvFolderName.text = newItem.name
        }
        binding.powerSpinner.setOnSpinnerDismissListener {
            binding.ivDown.show()
            binding.ivUp.gone()
        }

        binding.powerSpinner.setOnSpinnerOutsideTouchListener { _, _ ->
            binding.powerSpinner.dismiss()
        }
        // Next only acts after updateSelectionUi has activated it, that is, with at least two
        // videos selected.
        binding.btnNext.setOnClickListener { view ->
            if (!view.isActivated)
                return@setOnClickListener
            selectedVideoAdapter?.let { selectedAdapter ->
                lifecycleScope.launchWhenResumed {
                    binding.layoutLoading.root.show()
                    // Clips whose info differs go through MergeVideoWarningDialog first, and its
                    // confirmation arrives in onWarningConfirmed; matching clips go to
                    // ArrangeVideoActivity once the ad callback completes.
                    if (!selectedAdapter.hasSameInfo()) {
                        MergeVideoWarningDialog().show(
                            supportFragmentManager,
                            MergeVideoWarningDialog::class.java.simpleName
                        )
                    } else {
                        AdManager.showAd(this@SelectVideoActivity, object : ActionCallback {
                            override fun onComplete() {
                                // Passes the strip's list under VIDEOS; the cast requires dataList
                                // to be an ArrayList.
                                val videos = selectedVideoAdapter?.dataList as ArrayList<Video>
                                val intent = Intent(this@SelectVideoActivity, ArrangeVideoActivity::class.java)
                                intent.putParcelableArrayListExtra("VIDEOS", videos)
                                startActivity(intent)
                            }
                        })
                    }
                    // Hides the loading layout again as soon as the chosen branch has returned.
                    binding.layoutLoading.root.isVisible = false
                }
            }
        }
        // Clears the whole selection: the view model list, the strip, the grid's checked items,
        // then the counters.
        binding.btnDelete.setOnClickListener {
            viewModel.videos.clear()
            selectedVideoAdapter?.submitList(viewModel.videos)
            (videoAdapter as MultiSelectVideoAdapter).apply {
                selectedItems.apply {
                    clear()
                    addAll(viewModel.videos)
                }
                notifyDataSetChanged()
            }
            updateSelectionUi()
        }
        // Closing this dialog reaches onClose, which opens VIPActivity.
        binding.btnJoinVip.setOnClickListener {
            BecomeVipDialog().show(
                supportFragmentManager, BecomeVipDialog::class.java.simpleName
            )
        }
    }

    override fun onSetupViews() {
        // Shows or hides the loading overlay as the view model's loading flag changes.
        viewModel.isLoading.observe(this, { isLoading ->
            if (isLoading) {
                binding.layoutLoading.root.show()
            } else {
                binding.layoutLoading.root.gone()
            }
        })
        // Each album list fills the spinner and shows the first album's videos; an empty list
        // swaps the grid for the no-video layout.
        viewModel.audioItems.observe(this, {
            if (it.size > 0) {
                folderSpinnerAdapter?.setItems(it)
                videoAdapter?.set(it[0].videos)
                binding.rvVideo.show()
                binding.layoutNoVideo.gone()
            } else {
                binding.rvVideo.gone()
                binding.layoutNoVideo.show()
            }
        })
    }

    /**
     * Recomputes the counter and buttons from the grid's selectedItems, so it only works in mode
     * 2. Example: one selected shows Delete but leaves Next inactive, while two activates Next.
     */
    fun updateSelectionUi() {
        val size = (videoAdapter as MultiSelectVideoAdapter).selectedItems.size

        binding.btnNext.isActivated = size > 1
        binding.tvSelectedVideo.text = getString(R.string.select_video_s, size.toString())
        if (size > 0) {
            binding.btnDelete.show()
            binding.tvEmpty.isVisible = false
        } else {
            binding.btnDelete.isVisible = false
            binding.tvEmpty.show()
        }
    }

    /**
     * Copies viewModel.videos into the grid's selectedItems and submits the same list to the
     * strip, so both reflect the view model; notifyDataSetChanged redraws every tile's checked
     * state.
     */
    fun refreshSelectedList() {
        (videoAdapter as MultiSelectVideoAdapter).apply {
            selectedItems.apply {
                clear()
                addAll(viewModel.videos)
            }
            notifyDataSetChanged()
        }
        selectedVideoAdapter?.submitList(viewModel.videos)

        binding.selectedLayout.show()
        updateSelectionUi()
        // The join-VIP button appears only at exactly 10 selected videos; 9 or 11 hide it.
        if (viewModel.videos.size == 10) {
            binding.btnJoinVip.show()
        } else {
            binding.btnJoinVip.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Albums are reloaded on every resume, so videos added or removed while the activity was
        // away are picked up.
        viewModel.loadVideos(selectFor)
        if (selectFor == 2) {
            //remove not existing videos
            val selectedVideos = ArrayList<Video>()
            selectedVideos.addAll(viewModel.videos.filter { video ->
                File(video.url).exists()
            })
            viewModel.videos.clear()
            viewModel.videos.addAll(selectedVideos)
            refreshSelectedList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("extra_selected_video", viewModel.videos)
        outState.putInt("EXTRA_SELECT_FOR", this.selectFor)
    }

    /**
     * Called by ConfirmWarningDialog; it empties the selection the same way the delete button
     * does.
     */
    override fun onConfirm() {
        viewModel.videos.clear()
        selectedVideoAdapter?.submitList(viewModel.videos)
        (videoAdapter as MultiSelectVideoAdapter).apply {
            selectedItems.apply {
                clear()
                addAll(viewModel.videos)
            }
            notifyDataSetChanged()
        }
        updateSelectionUi()
    }

    /**
     * After the merge warning is accepted, ArrangeVideoActivity is started through resultLauncher,
     * so its result takes the same path as a picker result.
     */
    override fun onWarningConfirmed() {
        val videos = selectedVideoAdapter?.dataList as ArrayList<Video>
        val intent = Intent(this@SelectVideoActivity, ArrangeVideoActivity::class.java)
        intent.putParcelableArrayListExtra("VIDEOS", videos)
        resultLauncher.launch(intent)
    }

    /**
     * Closing the VIP dialog opens VIPActivity.
     */
    override fun onClose() {
        startActivity(Intent(this, VIPActivity::class.java))
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the activity result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val data = result.data!!
                lifecycleScope.launchWhenResumed {
                    binding.layoutLoading.root.show()
                    // Resolves the returned Uri into a Video; when this gives null, a toast is
                    // shown instead of opening anything.
                    val copiedVideoUri = localVideoProvider.queryVideoFromUri(data.data!!)
                    if (copiedVideoUri != null) {
                        openSelectedVideo(this@SelectVideoActivity, copiedVideoUri)
                    } else {
                        Toast.makeText(
                            this@SelectVideoActivity, getString(R.string.cannot_select_video),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Hides the loading layout after either outcome.
                    binding.layoutLoading.root.isVisible = false
                }
            }
        }

    companion object {
        /**
         * Used when the launching intent has no EXTRA_SELECT_FOR, which sends a picked video to
         * SelectMusicActivity.
         */
        const val DEFAULT_SELECT_FOR = 0
        @JvmStatic
        fun openSelectedVideo(activity: SelectVideoActivity, video: Video) {
            // Routes one video by selectFor. Mode 0 goes to SelectMusicActivity with
            // extra_select_for 0 and extra_video; modes 1 and 3 go to CutVideoActivity and
            // PelroLinActivity under EXTRA_VIDEO. Any other value, mode 2 included, starts
            // nothing.
            when (activity.selectFor) {
                0 -> {
                    val intent = Intent(activity, SelectMusicActivity::class.java)
                    intent.putExtra("extra_select_for", 0)
                    intent.putExtra("extra_video", video)
                    activity.startActivity(intent)
                }
                1 -> {
                    val intent = Intent(activity, CutVideoActivity::class.java)
                    intent.putExtra("EXTRA_VIDEO", video)
                    activity.startActivity(intent)
                }

                3 -> {
                    val intent = Intent(activity, PelroLinActivity::class.java)
                    intent.putExtra("EXTRA_VIDEO", video)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
