/*
 * Hosts the slideshow editor: a preview view with floating text and bitmap stickers, a seek bar
 * and play button tied to the view model's playback state, a tool strip that opens one tool
 * fragment or dialog at a time, and an export path. The view model's LiveData drive the UI; view
 * callbacks and EventBus events write back into it. Playback position picks which prepared image
 * Glide loads into the background frame. A main-looper handler polls that frame's size into the
 * resolution LiveData, which resizes the sticker view. Back either closes the open tool, restoring
 * or committing its changes, or slides the exit panel.
 */
package com.norderel.addmusictovideo.feature.image_to_video.preview

import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.feature.transition.TransitionFragment as ChooseFragment
import app.canvas.CanvasFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.norderel.addmusictovideo.databinding.ActivityQuaveRioBinding
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.feature.image_to_video.PrepareVideoService
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import com.norderel.addmusictovideo.framework.texttovideo.TextListToVideoView
import app.confirmdialog.ErrorDialog
import app.confirmdialog.ErrorImageSelectDialog
import app.duration.DurationDialogFragment
import editor.model.Quality
import editor.model.ResolutionSticker
import app.audiomodel.AudioHolder as EditAudioCutEvent
import event.StickerSelectEvent
import app.fragment3.ImageEditFragment
import app.belmevan.ExportLaunchTask
import app.belmevan.InjectableActivity
import app.belmevan.PreviewBitmapCallback
import app.belmevan.PreviewLayoutListener
import app.belmevan.ToolAdapter
import app.belmevan.ToolLayoutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.TimeFormatter as AppUtils
import app.media.EditorState
import app.media.model.Audio
import app.peltelin.QuaveRioEditFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import animate.ImageEffect as ImageEffectEvent
import animate.ImageEffectBounce
import animate.ImageEffectFade
import animate.ImageEffectSlide
import animate.ImageEffectZoom
import app.media.model.Image
import app.media.model.Audio as Song
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.cache.SharedPref
import app.quaverio.QualityDialogFragment
import sticker.BitmapSticker
import sticker.Sticker as RenderableSticker
import sticker.Sticker
import sticker.TextSticker
import app.sticker2.QuaveRioFragment as ChangeTimeVideoStickerDialog
import app.sticker2.StickerFragment
import app.sticker2.VipDialogFragment
import app.fragment2.QuaveRioFragment as ImageToVideoFragment
import app.sheet.AddTextDialog
import com.norderel.addmusictovideo.extension.hide
import app.navigation.FragmentNavigator.showFragment as launch
import com.norderel.addmusictovideo.extension.show
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Besides the quality, VIP, error and image-error dialog callbacks, the class exposes public
 * methods that tool fragments call to edit stickers, pick music and leave a tool.
 */
class QuaveRioActivity : InjectableActivity<ActivityQuaveRioBinding>(), QualityDialogFragment.QualityListener,
    VipDialogFragment.VipDialogListener, ErrorDialog.ErrorDialogListener,
    ErrorImageSelectDialog.ErrorImageSelectListener {

    /**
     * Registration is also done in onResume, guarded by isEventBusRegistered, so the activity
     * subscribes at most once per registration cycle.
     */
    override fun shouldRegisterEventBus() = true
    /**
     * Runs on the main looper, so the preview size poller touches views safely.
     * removeCallbacksAndMessages clears everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onSetupViews. It is replaced with a fresh Glide manager if a frame load throws.
     */
    private lateinit var requestManager: RequestManager
    val viewModel: QuaveRioViewModel by viewModels()

    @Inject
    lateinit var sharedPref: SharedPref
    /**
     * Built in onInitialize. It is re-enabled after the image tool closes, using the same video
     * file count rule.
     */
    private lateinit var videoToolAdapter: ToolAdapter
    lateinit var onGlobalLayoutToolListener: ToolLayoutListener
    lateinit var onGlobalLayoutPreviewListener: PreviewLayoutListener
    /**
     * Re-posts itself every 100 ms once started. Only the resolution observer stops it.
     */
    private var previewRunnable: Runnable? = null
    /**
     * Holds the exact lambda this activity put in the shared AddTextDialog.onConfirm, so onDestroy
     * can tell whether it is still ours.
     */
    private var textConfirmCallback: Any? = null

    /**
     * Asks PrepareVideoService to handle destroy_action through a PendingIntent. A failed send is
     * only printed, so teardown goes on.
     */
    override fun release() {
        val intent = Intent(App.instance, PrepareVideoService::class.java)
        intent.action = "destroy_action"
        try {
            PendingIntent.getService(App.instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts a StickerSelectEvent to EventBus subscribers before finishing.
     */
    fun onExit() {
        EventBus.getDefault().post(StickerSelectEvent())
        this.finish()
    }

    /**
     * The result only matters when it is OK and carries data. Then the project flag is set with
     * the current canvas value and type.
     */
    val editResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // An OK result with no data intent leaves the project untouched.
            if (result.data != null) {
                viewModel.setProjectFlag(true, viewModel.canvasValue, viewModel.canvasType)
            }
        }
    }

    /**
     * A missing extra, or one that is not an ArrayList, is skipped by the safe cast. Otherwise the
     * picked images replace the project's images.
     */
    val pickResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            (result.data?.getSerializableExtra("image") as? ArrayList<Image>)?.let { images ->
                viewModel.setProject(images)
            }
        }
    }

    companion object {
        const val placeholderIndex = 0

        /**
         * The image path list and the audio travel as the extras "image" and "audio".
         */
        fun start(context: Context, images: ArrayList<String>, audio: Audio) {
            val intent = Intent(context, QuaveRioActivity::class.java)
            intent.putExtra("image", images)
            intent.putExtra("audio", audio)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityQuaveRioBinding {
        return ActivityQuaveRioBinding.inflate(layoutInflater)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Starts with the project flag cleared and no canvas value before any views are wired.
        viewModel.setProjectFlag(false, null, 5)

        // Keeps the preview size in sync with the loaded resolution image until the size observer stops it
        previewRunnable = object : Runnable {
            override fun run() {
                binding.apply {
                    // Until Glide has set a drawable there is nothing to measure, and the runnable
                    // just reschedules itself.
                    if (ivBgFrame.drawable != null) {
                        val resolutionSize = viewModel.resolution
                        val width = resolutionSize.value?.width ?: 0
                        val height = resolutionSize.value?.height ?: 0
                        val drawable = ivBgFrame.drawable
                        val intrinsicWidth = drawable.intrinsicWidth
                        val intrinsicHeight = drawable.intrinsicHeight
                        // Posting a new resolution only when it differs avoids re-triggering the
                        // resolution observer with equal sizes. For example, a 720x1280 drawable
                        // against a 0x0 resolution posts 720x1280.
                        if (intrinsicWidth != width || intrinsicHeight != height) {
                            resolutionSize.value = ResolutionSticker(intrinsicWidth, intrinsicHeight)
                        }
                    }
                }
                // The re-post keeps polling while the sizes match. The next resolution change
                // cancels it through removeCallbacksAndMessages.
                handler.postDelayed(this, 100)
            }
        }

        // Before any tool opens, the current sticker list is cloned into floatingBackup, so
        // onBackPressed can put it back if the tool is left unfinished.
        videoToolAdapter = ToolAdapter(this) { videoTool ->
            @Suppress("UNCHECKED_CAST")
            viewModel.floatingBackup.value = viewModel.floatingItems.value?.clone() as ArrayList<Sticker>?
            viewModel.isToolOpen.value = true

            // Tool ids are 1-based. For example, toolId 3 gives case 2, which shows the focus
            // overlay and opens ImageEditFragment in layoutTool. Ids outside 1..7 only set
            // isToolOpen.
            when (videoTool.toolId - 1) {
                0 -> launch(this, ChooseFragment(), binding.layoutTool.id, true)
                1 -> launch(this, CanvasFragment(), binding.layoutTool.id, true)
                2 -> {
                    binding.viewFocus.show()
                    launch(this, ImageEditFragment(), binding.layoutTool.id, true)
                }
                3 -> {
                    // The duration tool is a dialog, not a fragment in layoutTool, yet isToolOpen
                    // is still set to true above.
                    DurationDialogFragment().show(supportFragmentManager, "DurationFragment")
                }

                4 -> launch(this, QuaveRioEditFragment(), binding.layoutTool.id, true)
                5 -> {
                    // Sticker handles are switched off and redrawn before the text or sticker tool
                    // covers the preview.
                    binding.textListToVideoView.isHandling = false
                    binding.textListToVideoView.invalidate()
                    launch(this, ImageToVideoFragment(), binding.layoutTool.id, true)
                }

                6 -> {
                    binding.textListToVideoView.isHandling = false
                    binding.textListToVideoView.invalidate()
                    binding.textListToVideoView.isShown
                    launch(this, StickerFragment(), binding.layoutTool.id, true)
                }
            }
        }.apply {
            // The adapter is enabled only while viewModel.videoFiles has at most one entry.
            this.setEnabled(viewModel.videoFiles.size <= 1)
        }

        binding.rvTools.adapter = videoToolAdapter
        // Both layout listeners are created here and attached in onLoadData.
        onGlobalLayoutToolListener = ToolLayoutListener(this)
        onGlobalLayoutPreviewListener = PreviewLayoutListener(this, savedInstanceState)
    }

    override fun onLoadData() {
        // The layout listeners are attached only after onInitialize has created them.
        binding.layoutTool.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutToolListener)
        binding.textListToVideoView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutPreviewListener)
        binding.btnTogglePlay.setOnClickListener {
            if (viewModel.isPlaying.value == true) viewModel.pausePlayback() else viewModel.resumePlayback()
        }
        binding.sbPlaying.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user seek. Programmatic progress updates from the position
                // observer are ignored here, which avoids a feedback loop.
                if (fromUser) {
                    // Seeking is limited to the part that is already prepared
                    if (progress > binding.sbPlaying.secondaryProgress) {
                        viewModel.seekTo(binding.sbPlaying.secondaryProgress)
                        binding.sbPlaying.secondaryProgress = binding.sbPlaying.secondaryProgress
                    } else {
                        viewModel.seekTo(progress)
                    }
                    viewModel.resumePlayback()
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.btnCheckClose.setOnClickListener { setupLayoutFocus(false) }

        binding.viewFocus.setOnClickListener { setupLayoutFocus(false) }

        binding.btnBack.setOnClickListener { onBackPressed() }

        // Only clicks and deletions from the preview view are acted on. The other item callbacks
        // are left empty.
        binding.textListToVideoView.itemListener = floatingItemListener

        binding.btnExport.setOnClickListener {
            QualityDialogFragment().show(
                supportFragmentManager,
                QualityDialogFragment::class.java.simpleName
            )
        }

        // AddTextDialog.onConfirm is shared by every instance. A new item is added and selected.
        // An existing item stays selected if it still has text, or is removed if its text was
        // cleared. The view model's list is synced in every case.
        AddTextDialog.onConfirm = { item, exist ->
            if (!exist) {
                binding.textListToVideoView.addItem(item)
                binding.textListToVideoView.setHandlingFloatingItem(item)
            } else {
                val hasText = item.addTextProperties.text.isNotEmpty()
                if (hasText) {
                    binding.textListToVideoView.setHandlingFloatingItem(item)
                } else {
                    removeFloatingItem(item)
                }
            }
            updateFloatingItems()
        }
        textConfirmCallback = AddTextDialog.onConfirm
    }

    override fun onDestroy() {
        // The callback is reset only if it is still the one this activity installed, so a newer
        // instance's callback is left in place.
        if (AddTextDialog.onConfirm === textConfirmCallback) {
            AddTextDialog.onConfirm = { _, _ -> }
        }
        textConfirmCallback = null
        super.onDestroy()
    }

    private val floatingItemListener = object : TextListToVideoView.ItemListener {
        override fun onTouchDown() {}
        // A tap on a sticker raises viewModel.flag before routing by sticker type.
        override fun onFloatingItemClicked(floatingItem: Sticker) {
            viewModel.flag.value = true
            onFloatingItemSelected(floatingItem)
        }
        override fun onFloatingItemDragFinished(floatingItem: Sticker) {}
        override fun onTouchUp() {}
        override fun onFloatingItemAdded(floatingItem: Sticker?) {}
        override fun onFloatingItemZoomFinished(floatingItem: Sticker) {}
        override fun onEmptyAreaClicked() {}
        override fun onFloatingItemUnselected() {}
        override fun onFloatingItemTouchedDown(floatingItem: Sticker) {}
        override fun onFloatingItemDeleted(floatingItem: Sticker) { updateFloatingItems() }
        override fun onFloatingItemDoubleTapped(floatingItem: Sticker) {}
        override fun onFloatingItemFlipped(floatingItem: Sticker) {}
    }

    /**
     * Playback is paused first so the edit starts at a fixed frame. Text stickers open the text
     * dialog. Bitmap stickers stay selected and open the show-time dialog with the sticker as the
     * argument. Other sticker types are ignored.
     */
    fun onFloatingItemSelected(floatingItem: Sticker) {
        viewModel.pausePlayback()
        if (floatingItem is TextSticker) {
            onTextSelected(floatingItem)
        } else if (floatingItem is BitmapSticker) {
            binding.textListToVideoView.setHandlingFloatingItem(floatingItem)
            ChangeTimeVideoStickerDialog().apply {
                arguments = bundleOf(
                    "arg_drawable_video_floating_item" to floatingItem
                )
            }.show(supportFragmentManager, "ChangeTimeVideoSticker")
        }
    }

    /**
     * The sticker is hidden and deselected while the dialog edits it. The dialog gets the total
     * duration and the current audio.
     */
    fun onTextSelected(videoTextSticker: TextSticker) {
        viewModel.pausePlayback()
        viewModel.selectedText.value = videoTextSticker
        videoTextSticker.isVisible = false
        binding.textListToVideoView.setHandlingFloatingItem(null)
        AddTextDialog.newInstance(
            true,
            viewModel.totalDuration.value,
            viewModel.currentAudio
        ).show(supportFragmentManager, "PagerTextBottomDialogFragment")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditAlbeTia(editAlbeTiaEvent: EditAudioCutEvent) {
        // After onSaveInstanceState, the audio is only parked in selectedAudio. The observer in
        // onSetupViews applies it once the activity is started again.
        if (isStateSaved) {
            viewModel.selectedAudio.value = editAlbeTiaEvent.audio
        } else viewModel.setAudio(editAlbeTiaEvent.audio)
    }

    override fun onSetupViews() {
        requestManager = Glide.with(this)
        viewModel.selectedAudio.observe(this) { audio ->
            audio?.let {
                viewModel.setAudio(it)
                viewModel.selectedAudio.value = null
            }
        }

        viewModel.previewBitmap.observe(this) { bitmap ->
            Glide.with(this).load(bitmap).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivBgFrame)
            // Restarts size polling for the new bitmap. The drawable may still be loading, so the
            // runnable retries until it appears.
            previewRunnable?.let { handler.postDelayed(it, 0) }
        }

        viewModel.totalDuration.observe(this) { totalTime ->
            binding.sbPlaying.max = totalTime
            binding.tvTotalTime.text = AppUtils.formatTime(totalTime)

            if (totalTime >= viewModel.totalDuration.value!!) {
                viewModel.seekTo(0)
            }
        }

        // Reaching or passing the total duration seeks back to 0, so playback loops. totalDuration
        // must already hold a value, or the !! throws.
        viewModel.currentPosition.observe(this) { currentTime ->
            if (currentTime >= viewModel.totalDuration.value!!) {
                viewModel.seekTo(0)
            }
            binding.textListToVideoView.setCurrentTime(currentTime)
            binding.sbPlaying.progress = currentTime
            binding.tvProgressTime.text = AppUtils.formatTime(currentTime)
            // One image per 100 ms of playback
            val index = currentTime / 100
            if (index < EditorState.imageFiles.size && index >= 0) {
                val imagePath = EditorState.imageFiles[index].url
                try {
                    // The timestamp signature gives each request a new cache key, so a cached
                    // result is never reused for the same path. DATA caches only the source on
                    // disk.
                    requestManager.asBitmap().load(imagePath)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(PreviewBitmapCallback(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // After a failed load, a new request manager is taken so later positions can
                    // still load.
                    requestManager = Glide.with(this)
                }
            }
        }

        viewModel.isPlaying.observe(this) { isPlaying ->
            binding.btnTogglePlay.isSelected = isPlaying
        }

        viewModel.isToolOpen.observe(this){
            // While a tool is open, playback pauses, the export button and tool strip hide, and
            // the tool container shows. Closing reverses this and resumes playback.
            if (it) {
                viewModel.pausePlayback()
                binding.btnExport.hide()
                binding.layoutTool.show()
                binding.rvTools.hide()
            } else {
                viewModel.resumePlayback()
                binding.btnExport.show()
                binding.layoutTool.hide()
                binding.rvTools.show()
            }
        }

        viewModel.resolution.observe(this) { resolution ->
            removeCallbacksAndMessages()
            resolution?.let {
                // The preview view is sized in pixels straight from the resolution.
                val ratioLayoutParams = binding.textListToVideoView.layoutParams
                ratioLayoutParams.width = it.width
                ratioLayoutParams.height = it.height
                binding.textListToVideoView.requestLayout()
            }
        }

        viewModel.isLoading.observe(this) {
            if (it == true) {
                binding.layoutLoading.root.show()
            } else binding.layoutLoading.root.hide()
        }

        // Any emitted value, whatever its content, shows a new empty error dialog.
        viewModel.errorDialog.observe(this) {
            ErrorDialog.ErrorDialogFactory.newEmptyInstance().show(
                supportFragmentManager, ErrorDialog::class.java.simpleName
            )
        }

        viewModel.showErrorImage.observe(this) {
            if (it) {
                viewModel.pausePlayback()
                ErrorImageSelectDialog().show(supportFragmentManager, "ErrorImageSelectDialog")
            }
        }
    }

    private fun removeCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    fun setupLayoutFocus(visible: Boolean) {
        val layoutParams = binding.lnCheckOutScreen.layoutParams as ConstraintLayout.LayoutParams
        // When visible is true, the call toggles. It slides the panel by its width plus its start
        // margin if the focus view is not visible, otherwise by the negative of that. When visible
        // is false, it always slides by the negative amount. For example, width 300 and margin 16
        // give 316 or -316.
        val endValue = if (visible) {
            if (binding.viewFocus.visibility != View.VISIBLE) {
                binding.viewFocus.show()
                binding.lnCheckOutScreen.width.toFloat() + layoutParams.marginStart
            } else {
                binding.viewFocus.hide()
                -(binding.lnCheckOutScreen.width.toFloat() + layoutParams.marginStart)
            }
        } else {
            binding.viewFocus.hide()
            -(binding.lnCheckOutScreen.width.toFloat() + layoutParams.marginStart)
        }
        // translationX is animated to the absolute endValue over 300 ms, not moved by an offset.
        val animator = ObjectAnimator.ofFloat(binding.lnCheckOutScreen, "translationX", endValue)
        animator.duration = 300
        animator.start()
    }

    private fun export(quality: Quality) {
        // The loading overlay stays up until ExportLaunchTask or the view model takes it down.
        viewModel.isLoading.value = true
        // The output size comes from the picked quality together with the view model's quality. It
        // is also stored in EditorState.secondarySize.
        val resolution = viewModel.buildResolution(quality, viewModel.quality)
        EditorState.secondarySize = resolution
        // Each sticker is rendered to a frame at the export resolution, scaled from the preview
        // view's current width and height. Non-sticker items are skipped.
        CoroutineScope(Dispatchers.IO).launch {
            val textListToVideoView = binding.textListToVideoView
            val layers = ArrayList<Any>()
            for (item in textListToVideoView.items) {
                if (item is RenderableSticker) {
                    layers.add(
                        item.exportFrame(
                            textListToVideoView.context,
                            resolution,
                            textListToVideoView.width,
                            textListToVideoView.height
                        )
                    )
                }
            }
            // The export task is launched on the UI thread only if the state has not been saved,
            // so no screen is started after onSaveInstanceState.
            if (!isStateSaved) {
                runOnUiThread(ExportLaunchTask(this@QuaveRioActivity, resolution, layers))
            }
        }
    }

    override fun onBecomeVip() {
        // Becoming VIP removes every item from the preview and syncs the now empty list.
        binding.textListToVideoView.clear()
        updateFloatingItems()
    }

    override fun onErrorConfirmed() {
        viewModel.confirm()
    }

    fun removeFloatingItem(floatingItem: Sticker) {
        binding.textListToVideoView.removeItem(floatingItem)
        updateFloatingItems()
    }

    /**
     * The view model's sticker list is replaced with the view's list. This runs after every add,
     * remove or delete so both stay in step.
     */
    fun updateFloatingItems() {
        viewModel.floatingItems.value = binding.textListToVideoView.floatingItems
    }

    override fun onBackPressed() {
        // With a tool open, back closes that tool and restores or commits its changes. Otherwise
        // back only toggles the exit panel.
        if (viewModel.isToolOpen.value == true) {
            viewModel.isToolOpen.value = false
            // The fragment in layoutTool decides what closing commits.
            supportFragmentManager.findFragmentById(binding.layoutTool.id)?.let {
                if (it is QuaveRioEditFragment) {
                    // A pending music pick becomes the current audio and restarts from 0.
                    // selectedAudioCache must be non-null then. Without a pending pick, the
                    // current audio is set again.
                    if (viewModel.pendingSelection) {
                        viewModel.currentAudio = viewModel.selectedAudioCache.value!!
                        viewModel.updatePosition(0, true)
                        viewModel.pendingSelection = false
                        viewModel.setProjectFlag(false, viewModel.canvasValue, viewModel.canvasType)
                    }
                    else viewModel.setAudio(viewModel.currentAudio)
                } else if (it is ImageEditFragment) {
                    // Leaving the image tool either releases resources and re-checks the adapter's
                    // enabled rule, or restores the files when they differ from the originals.
                    if (viewModel.usePrimarySize) {
                        viewModel.releaseResources()
                        videoToolAdapter.setEnabled(viewModel.videoFiles.size <= 1)
                    }
                    else viewModel.apply { if (videoFiles != originalFiles.value) restoreFiles(videoFiles) }
                    binding.viewFocus.visibility = View.GONE
                }
            }

            // Pops only when an entry exists, since the tool fragments are shown onto the back
            // stack.
            if (supportFragmentManager.backStackEntryCount >= 1) supportFragmentManager.popBackStack()

            // Unless the view model marks the tool result ready, the stickers cloned when the tool
            // opened replace the current ones.
            if (!viewModel.ready) viewModel.floatingBackup.value?.let {
                binding.textListToVideoView.apply {
                    items.clear()
                    items.addAll(it)
                    invalidate()
                }
                updateFloatingItems()
            }
            // Selection is cleared and handles re-enabled for every closing tool, undoing the
            // changes made when the text or sticker tool opened.
            binding.textListToVideoView.setHandlingFloatingItem(null)
            binding.textListToVideoView.isHandling = true
            binding.textListToVideoView.invalidate()

            // ready is reset so the next tool starts unconfirmed.
            viewModel.ready = false

            // Unless counter is set, picked files that differ from the selected project become the
            // selected project and are loaded. counter is then cleared, whatever its value.
            if (!viewModel.counter && viewModel.selectedProject != viewModel.pickedFiles) viewModel.setProject(viewModel.pickedFiles.also {
                viewModel.selectedProject = it
            })
            viewModel.counter = false
        } else setupLayoutFocus(true)
    }

    override fun onPause() {
        super.onPause()
        // Pausing on leaving keeps audio from playing in the background.
        viewModel.pausePlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPreviewEvent(videoPreviewEvent: ImageEffectEvent) {
        when (videoPreviewEvent) {
            is ImageEffectZoom -> {
                viewModel.seekTo(0)
                viewModel.resumePlayback()
                binding.sbPlaying.secondaryProgress = 0
                binding.sbPlaying.progress = 0
            }

            is ImageEffectBounce -> {
                // The prepared mark is scaled as file count over total duration times the selected
                // position. For example, 30 files, 3000 total and position 1500 give 15.
                val segmentIndex = (EditorState.videoFiles.size.toFloat() / EditorState.totalDuration * EditorState.selectedPosition).roundToInt()
                binding.sbPlaying.secondaryProgress = segmentIndex
            }
            is ImageEffectFade -> {}
            is ImageEffectSlide -> {}
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores whether a tool was open, which the isToolOpen observer turns back into the
        // matching layout.
        viewModel.isToolOpen.value = savedInstanceState.getBoolean("is_open_tool")
    }

    override fun onResume() {
        super.onResume()
        // Registration is kept to once; isEventBusRegistered is the shared guard with the base
        // class.
        if (!isEventBusRegistered) {
            isEventBusRegistered = true
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved while isToolOpen holds null, and restore then reads false.
        viewModel.isToolOpen.value?.let { outState.putBoolean("is_open_tool", it) }
    }

    override fun onQualitySelected(quality: Quality) {
        // SD always exports. HD and FULL_HD export only for VIP users, and otherwise open
        // VIPActivity without exporting.
        val isVip = sharedPref.isVip()
        when (quality) {
            Quality.SD -> export(Quality.SD)
            Quality.HD -> if (isVip) export(Quality.HD) else startActivity(
                Intent(
                    this, VIPActivity::class.java
                )
            )

            Quality.FULL_HD -> if (isVip) export(Quality.FULL_HD) else startActivity(
                Intent(
                    this, VIPActivity::class.java
                )
            )
        }
    }


    /** Where the image tool sends the image picker; its result replaces the images. */
    val launcher get() = pickResultLauncher

    /**
     * Lets tool fragments slide the exit panel by the same toggle rules.
     */
    fun setEditMode(visible: Boolean) = setupLayoutFocus(visible)

    override fun onImageSelectErrorConfirm() {
        // Confirming the image-selection error does the same as confirming the general error
        // dialog.
        viewModel.confirm()
    }

    /**
     * Text tool entry points reuse the same edit and remove paths as taps and dialogs on the
     * preview.
     */
    fun editSticker(sticker: TextSticker) = onTextSelected(sticker)

    fun deleteSticker(sticker: TextSticker) = removeFloatingItem(sticker)

    /** A sticker picked in the sticker tool goes on the preview, selected. */
    fun selectSticker(sticker: BitmapSticker) {
        // The new sticker is selected and the view model's list is synced right away.
        binding.textListToVideoView.addItem(sticker)
        binding.textListToVideoView.setHandlingFloatingItem(sticker)
        updateFloatingItems()
    }

    fun removeSticker(sticker: BitmapSticker) = removeFloatingItem(sticker)

    /** The music tool keeps this song as the one the slideshow is built on. */
    fun updateBaseMusic(audio: Song?) {
        // A null song leaves the cached song unchanged.
        audio?.let { viewModel.selectedAudioCache.value = it }
    }

    /** Leaves the music tool. */
    fun gotoEdit() = onBackPressed()

    /** The song picked in the song picker plays in the preview until the music tool is done. */
    val musicResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Song>("audio")?.let { updateBaseMusic(it); viewModel.setAudio(it) }
    }

    /** Opens the song picker to replace the song. */
    fun gotoPick() {
        // The song picker gets extra_select_for set to 5. Its result is handled by
        // musicResultLauncher.
        musicResultLauncher.launch(Intent(this, SelectMusicActivity::class.java).putExtra("extra_select_for", 5))
    }

    /** A sticker's show time changed: the view model gets the new list. */
    fun onStickerChanged() = updateFloatingItems()
}
