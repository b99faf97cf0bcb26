/*
 * Hosts the add-music editor: onInitialize builds the video preview player and the first song
 * item, onSetupViews and onLoadData wire the tool strip and buttons, and the rest reacts to
 * results from the music picker, the audio effect screen, the recorder and the text dialog. The
 * mixer container of addMusicToVideoView holds the song items, the selected item and the video
 * player; changes to it are followed by a waveform load, an onLoaded call or a timeline redraw.
 * Texts and stickers live on previewView and are copied into viewModel.items by syncFloatingItems,
 * which exportVideo reads.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ads.BannerAdLoader
import app.albetia.ui.ButtonClickListener
import app.audiotag.ActionClickListener as BackClickListener
import app.binding.ActivityEditBinding
import app.click.ActionClickListener
import app.click.ActionClickListener2
import app.click.ActionClickListener3
import app.click.MultiClickListener
import app.click.SecondaryClickListener
import app.click.ViewClickDispatcher
import app.confirmdialog.ConfirmWarningDialog
import app.feature.voicerecord.VoiceRecordFragment
import app.media.model.Audio
import app.media.model.ToolEdit
import app.media.model.Video
import app.preview.AudioMixerItem
import app.preview.AudioMixerItemBase
import app.preview.ExoPreviewPlayer
import app.search.ClickHandler as LoopClickHandler
import app.sheet.AddTextDialog
import app.trackitems.MusicItemDelegate
import app.ui.ViewClickListener
import app.ui.events.ClickDispatcher
import app.video.mixer.MixerCallback
import app.volumeedit.AudioVolumeFragment
import app.volumeedit.VideoVolumeFragment
import com.google.android.exoplayer2.MediaItem
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoActivity
import com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel
import com.supereffect.musictovideo.videoeditor.R
import app.sticker.VideoEditFragment
import sticker.BitmapSticker
import sticker.Sticker
import sticker.TextSticker
import sticker.VideoTextExport
import videoedit.listeners.AudioEffectLauncher
import videoedit.listeners.EditBaseActivity
import videoedit.listeners.EditLayoutToolListener
import videoedit.listeners.EditToolCallback
import videoedit.listeners.PreviewLayoutListener
import videoedit.listeners.ToolSelectionHandler
import java.io.File

/**
 * The editor: the video with its music on a timeline (AddMusicToVideoView), the tools under it and
 * the export. Started with EXTRA_VIDEO and EXTRA_AUDIO; the export gets the timeline under
 * "video_edit_info" and the rendered texts and stickers under "video_text_info".
 */
class EditVideoActivity : EditBaseActivity<ActivityEditBinding>(), MixerCallback,
    ConfirmWarningDialog.Callback, VoiceRecordFragment.RecordingListener {

    @JvmField var sharedPref: SharedPref? = null
    @JvmField var fileManager: BannerAdLoader? = null
    /**
     * Told to stop its tool in onCancel; while null, onCancel only pauses the preview.
     */
    @JvmField var toolListener: EditToolCallback? = null
    /**
     * Set true in onPause before the preview pauses, and false again after onResume.
     */
    @JvmField var isPaused = false
    /**
     * Registered on toolContainer in onInitialize to react to that panel's layout passes.
     */
    @JvmField val onGlobalLayoutToolListener: ViewTreeObserver.OnGlobalLayoutListener = EditLayoutToolListener(this)
    /**
     * Built in onInitialize with savedInstanceState, so previewView's setup can wait until its
     * size is known.
     */
    @JvmField var onGlobalLayoutPreviewListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Only a RESULT_OK carrying an "audioMixerItem" extra changes the timeline; a cancel or a
     * missing extra leaves it as it was.
     */
    @JvmField val audioEffectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val item = result.data?.getParcelableExtra<AudioMixerItem>("audioMixerItem")
            if (result.resultCode == Activity.RESULT_OK && item != null) doneAddEffectForAudio(item)
        }
    /**
     * True makes doneAddMusic add a new song; false makes it swap the audio of the selected song.
     * Set by requestMusicSelect and forced true for recordings.
     */
    private var addMusicMode = true
    /**
     * The callback this instance put on AddTextDialog, kept so onDestroy clears the shared slot
     * only while it still holds this one.
     */
    private var textConfirm: Any? = null
    /**
     * Same contract as audioEffectLauncher, with the picked Audio under "EXTRA_ADD_AUDIO".
     */
    private val musicLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val audio = result.data?.getParcelableExtra<Audio>("EXTRA_ADD_AUDIO")
            if (result.resultCode == Activity.RESULT_OK && audio != null) doneAddMusic(audio)
        }

    /**
     * Scoped to this activity's ViewModelStore, so the same view model outlives configuration
     * changes.
     */
    val viewModel: EditVideoViewModel by viewModels()

    private val mixer get() = binding.addMusicToVideoView.mixerContainer

    override fun createBinding(): ActivityEditBinding = ActivityEditBinding.inflate(layoutInflater)

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Both extras are required; starting the screen without either throws on the !!.
        val video = intent.getParcelableExtra<Video>(EXTRA_VIDEO)!!
        val audio = intent.getParcelableExtra<Audio>(EXTRA_AUDIO)!!
        viewModel.video = video
        val view = binding.addMusicToVideoView
        view.setTotalDuration(video.duration)
        view.addMusicViewListener = this
        // Video volume is stored as 0–100 and the player takes 0–1, so 80 becomes 0.8f.
        mixer.videoMixerItem = ExoPreviewPlayer(this, video, mixer).apply {
            player.setMediaItem(MediaItem.fromUri(video.uri))
            player.volume = video.volume / 100f
            player.prepare()
        }
        // The visible player view shows the same player the mixer drives, keeping picture and
        // timeline in step.
        binding.videoPlayer.player = mixer.videoMixerItem.player
        view.setVideoVolume(video.volume)
        // The first song covers the whole video, looping when it is shorter.
        addMixerItem(AudioMixerItem(id = 0, audio = audio, duration = video.duration))
        onGlobalLayoutPreviewListener = PreviewLayoutListener(this, savedInstanceState)
        binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutPreviewListener)
        binding.toolContainer.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutToolListener)
        // The dialog's confirm slot is shared, so it is set here and then remembered for
        // onDestroy.
        AddTextDialog.onConfirm = { sticker, isEdit -> doneTextItem(sticker, isEdit) }
        textConfirm = AddTextDialog.onConfirm
        // The song volume tool reports "success"; ActionClickListener3 case 11 applies its volume.
        supportFragmentManager.setFragmentResultListener("success", this) { _, _ ->
            (supportFragmentManager.findFragmentByTag("AudioVolumeFragment") as? AudioVolumeFragment)
                ?.let { ActionClickListener3(11, it).onClick(null) }
        }
    }

    override fun onSetupViews() {
        val tools = MusicItemDelegate()
        tools.bindAction = ToolSelectionHandler(this)
        tools.replaceData(listOf(ToolEdit(0, R.string.add_music, R.drawable.ic_select_music),
            ToolEdit(2, R.string.change_music, R.drawable.ic_music),
            ToolEdit(1, R.string.recoding, R.drawable.ic_micro_white),
            ToolEdit(3, R.string.sticker, R.drawable.ic_amti_sticker),
            ToolEdit(4, R.string.text, R.drawable.ic_amti_text)))
        // A horizontal strip holding the five tools in list order.
        binding.rcvListTool.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        binding.rcvListTool.adapter = tools
    }

    override fun onLoadData() {
        binding.btnBack.setOnClickListener(BackClickListener(11, this))
        binding.btnExport.setOnClickListener(ActionClickListener3(10, this))
        binding.btnPlayPause.setOnClickListener {
            // mixer.playing decides the toggle, so the button follows the timeline's real state
            // rather than a flag of its own.
            if (mixer.playing) pauseVideo() else binding.addMusicToVideoView.startPlayback(false)
        }
        binding.btnToEnd.setOnClickListener(ViewClickDispatcher(10, this))
        binding.btnTrim.setOnClickListener(ActionClickListener(11, this))
        binding.btnFade.setOnClickListener(ButtonClickListener(10, this))
        binding.btnVolume.setOnClickListener(ActionClickListener2(11, this))
        binding.btnVideoVolume.setOnClickListener { changeVideoVolume() }
        binding.btnEffect.setOnClickListener(SecondaryClickListener(11, this))
        binding.btnDelete.setOnClickListener(MultiClickListener(14, this))
        binding.btnExpand.setOnClickListener(ClickDispatcher(14, this))
        binding.btnTutorial.setOnClickListener(ViewClickListener(10, this))
        // Shows or hides the song tools for the item selected in onInitialize.
        onLoaded(mixer.currentItem)
    }

    /**
     * prepare() runs before the item joins mixItems; updateLastId comes after the add so that
     * mixer.lastId, used as the id of the next song in doneAddMusic, accounts for it. The item
     * then becomes the selection, and onLoaded shows its tools.
     */
    private fun addMixerItem(item: AudioMixerItem) {
        item.prepare()
        mixer.mixItems.add(item)
        mixer.updateLastId()
        binding.addMusicToVideoView.loadWaveForm(item)
        mixer.currentItem = item
        onLoaded(item)
    }

    fun requestMusicSelect(isAddMusic: Boolean) {
        pausePreview()
        addMusicMode = isAddMusic
        // "extra_select_for" set to 3 is the value the picker receives for this screen; the result
        // comes back through musicLauncher.
        musicLauncher.launch(Intent(this, SelectMusicActivity::class.java).putExtra("extra_select_for", 3))
    }

    fun doneAddMusic(audio: Audio, recording: Boolean = false) {
        val current = mixer.currentItem
        // Replace mode keeps the selected item's place and timing and swaps only its audio;
        // originalAudio gets its own copy of the new audio.
        if (!addMusicMode && current != null) {
            current.audio = audio
            current.originalAudio = audio.copy()
            refreshMixer(true)
            return
        }
        // The new song starts at the timeline's focus position.
        val start = binding.addMusicToVideoView.currentFocusDuration
        // Level counts the songs overlapping the span start..start+audio.duration. Songs at
        // 0–10000 and 20000–30000 with a new 8000 song at 5000: the first overlaps (0 < 13000 and
        // 5000 < 10000), the second does not, so level is 1.
        val level = mixer.mixItems.count { it.startTime < start + audio.duration && start < it.startTime + it.duration }
        // Length is the smaller of the song and the video time left, with at least 1000. With a
        // 60000 video and a 30000 song, a start of 58000 gives 2000, and 59800 gives 1000. Unlike
        // the first song, it does not loop.
        addMixerItem(AudioMixerItem(id = mixer.lastId, audio = audio, startTime = start, level = level,
            duration = minOf(audio.duration, maxOf(viewModel.getVideo().duration - start, 1000)), loop = false,
            isRecordingType = recording))
    }

    fun doneAddEffectForAudio(item: AudioMixerItem) {
        // indexOf matches by equals; an item no longer in mixItems is dropped without change.
        val index = mixer.mixItems.indexOf(item)
        if (index < 0) return
        // The old player is released before the replacement takes its slot.
        mixer.mixItems[index].releasePlayer()
        mixer.mixItems[index] = item
        mixer.currentItem = item
        refreshMixer(true)
    }

    fun changeVideoVolume() {
        pausePreview()
        val fragment = VideoVolumeFragment()
        // The whole Video goes under "video_uri" for the volume panel.
        fragment.arguments = bundleOf("video_uri" to viewModel.getVideo())
        fragment.show(supportFragmentManager, "VideoVolumeFragment")
    }

    /** Re-reads the items' audio after a tool changed it (reload), then redraws the timeline. */
    fun refreshMixer(reload: Boolean) {
        // Reload re-prepares and re-reads the waveform of every song; without it only the video
        // volume is re-applied and the timeline redrawn.
        if (reload) {
            for (item in mixer.mixItems) {
                item.releasePlayer()
                item.prepare()
                binding.addMusicToVideoView.loadWaveForm(item)
            }
        }
        // Re-applied on each refresh, since the video volume panel can change video.volume, scaled
        // from 0–100 to 0–1.
        mixer.videoMixerItem.player.volume = viewModel.getVideo().volume / 100f
        binding.addMusicToVideoView.invalidate()
    }

    fun refresh() = refreshMixer(false)

    /** Before a sticker or text tool opens: the tools read the timeline from the view model. */
    fun switchToolMode(index: Int) {
        pausePreview()
        // One snapshot of the editor's timeline is stored in both uiState and exportState for the
        // tool panels to read.
        val editInfo = binding.editorView.getVideoExportData()
        viewModel.uiState.value = editInfo
        viewModel.exportState.value = editInfo
        // Index 3 is the sticker tool in onSetupViews' list; only it turns on touch handling of
        // previewView, and every other index turns it off.
        binding.previewView.isHandling = index == 3
    }

    fun pauseVideo() = binding.addMusicToVideoView.pausePlayback()

    fun pausePreview() = pauseVideo()

    fun exportVideo() {
        pausePreview()
        val preview = binding.previewView
        val texts = ArrayList<VideoTextExport>()
        // Drawn at the preview's size, then scaled to the video's frame, which the export overlays.
        val frame = app.media.MediaStoreUtils.getVideoSize(File(viewModel.getVideo().url))
        // Hidden stickers and items that are not Sticker are left out; a null items list exports
        // no texts.
        for (item in viewModel.items.value.orEmpty()) {
            if (item is Sticker && item.isVisible) {
                texts.add(item.exportFrameScaled(this, frame.width, frame.height, preview.width, preview.height))
            }
        }
        // The timeline is read again here, so the export gets its state at this moment.
        startActivity(Intent(this, ExportEditVideoActivity::class.java)
            .putExtra("video_edit_info", binding.editorView.getVideoExportData())
            .putExtra("video_text_info", texts))
    }

    /** Leaves the editor; the timeline's players are released in release(). */
    @Suppress("UNUSED_PARAMETER")
    fun exitEditor(force: Boolean) {
        finish()
    }

    /** The texts and stickers of the preview layer become the view model's items. */
    fun syncFloatingItems() {
        // A copy, so later edits of previewView.items do not change the list already posted.
        viewModel.items.value = ArrayList(binding.previewView.items)
    }

    private fun doneTextItem(sticker: TextSticker, isEdit: Boolean) {
        // An edited text is already on the layer and only needs a redraw; a new one is added and
        // centred.
        if (!isEdit) binding.previewView.addItem(sticker)
        binding.previewView.invalidate()
        syncFloatingItems()
    }

    /**
     * Each change to the layer is followed by syncFloatingItems, so viewModel.items matches
     * previewView.
     */
    fun addFloatingItem(sticker: BitmapSticker) {
        binding.previewView.addItem(sticker)
        syncFloatingItems()
    }

    /** Opens the show-time editor of a sticker on the video. */
    fun editFloatingItem(sticker: BitmapSticker) {
        // Playback stops before the panel opens.
        pausePreview()
        val fragment = VideoEditFragment()
        fragment.arguments = bundleOf("arg_drawable_video_floating_item" to sticker)
        fragment.show(supportFragmentManager, "VideoEditFragment")
    }

    fun removeFloatItem(sticker: BitmapSticker) {
        binding.previewView.removeItem(sticker)
        syncFloatingItems()
    }

    fun removeTextItem(sticker: TextSticker) {
        binding.previewView.removeItem(sticker)
        syncFloatingItems()
    }

    fun showTextEditDialog(sticker: TextSticker) {
        // The text being edited goes to trimState; the dialog also gets the video's duration and
        // the exportState snapshot stored by switchToolMode.
        viewModel.trimState.value = sticker
        AddTextDialog.newInstance(true, viewModel.getVideo().duration, viewModel.exportState.value)
            .show(supportFragmentManager, "PagerTextBottomDialogFragment")
    }

    override fun onBackPressed() {
        // An open panel on the back stack closes first; only with none left does Back leave the
        // editor.
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed() else exitEditor(false)
    }

    override fun onPause() {
        // Playback stops whenever the screen leaves the foreground.
        isPaused = true
        pausePreview()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    override fun onDestroy() {
        // If another editor has since set the slot, it is kept; otherwise a no-op takes its place,
        // so a later confirm does not reach this destroyed screen.
        if (AddTextDialog.onConfirm === textConfirm) AddTextDialog.onConfirm = { _, _ -> }
        super.onDestroy()
    }

    // The delete confirmation: the selected song leaves the timeline.
    override fun onConfirm() {
        // With no selected song the confirmation does nothing; the player is released before the
        // item leaves mixItems.
        val item = mixer.currentItem ?: return
        item.releasePlayer()
        mixer.mixItems.remove(item)
        mixer.currentItem = null
        onLoaded(null)
        binding.addMusicToVideoView.invalidate()
    }

    override fun onProgress(progress: Int) {}
    /**
     * Mixer playback events map onto the timeline's own start and pause.
     */
    override fun onStarted() = binding.addMusicToVideoView.startPlayback(false)
    override fun onPaused() = pauseVideo()
    override fun onLoaded(musicVo: AudioMixerItem?) {
        val selected: AudioMixerItemBase? = musicVo
        // The loop listener is rebuilt with the new item on each call, so it always acts on the
        // current selection.
        viewModel.selectedItem.value = selected
        binding.btnLoop.setOnClickListener(LoopClickHandler(this, 2, musicVo))
        // The song's tools show only while a song is selected.
        for (tool in listOf(binding.btnTrim, binding.btnFade, binding.btnVolume, binding.btnLoop, binding.btnEffect, binding.btnDelete))
            tool.isVisible = musicVo != null
    }
    override fun onFailed(e: Exception) {}
    override fun onFinished() {}
    override fun onReset() {}

    /**
     * Switches the timeline into or out of its recording look and redraws it.
     */
    override fun setRecording(recording: Boolean) {
        binding.addMusicToVideoView.supportRecordingUI = recording
        binding.addMusicToVideoView.invalidate()
    }
    override fun onRecordProgress(progress: Int) {}
    override fun onRecordingFileChanged(file: File, recording: Boolean) {}
    // The record button while nothing records: the panel (toolListener) starts a new recording.
    override fun onCancel() {
        pausePreview()
        toolListener?.onToolStopped()
    }
    override fun onRecordingStopped(file: File) {
        // The Audio is built from the recorded file, with its duration measured from the file.
        val audio = Audio(0L, android.net.Uri.fromFile(file), file.absolutePath, file.name,
            app.media.MediaStoreUtils.getAudioDurationMs(file.absolutePath).toInt(), 0, "", "", "", 1056)
        // Forced true so a recording is always added as a new song, even after a change-music
        // request.
        addMusicMode = true
        doneAddMusic(audio, true)
    }
    override fun onRecordingReset() {}

    override fun release() {
        // Releases the timeline view's resources when the screen is released.
        binding.addMusicToVideoView.release()
    }

    /**
     * Packs the song and the video under the extra keys onInitialize requires; Launcher just
     * forwards to it.
     */
    object EditVideoStarter {
        @JvmStatic
        fun start(context: Context, audio: Audio, video: Video) {
            context.startActivity(Intent(context, EditVideoActivity::class.java)
                .putExtra(EXTRA_AUDIO, audio).putExtra(EXTRA_VIDEO, video))
        }
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, audio: Audio, video: Video) = EditVideoStarter.start(context, audio, video)
    }

    companion object {
        const val EXTRA_AUDIO = "EXTRA_AUDIO"
        const val EXTRA_VIDEO = "EXTRA_VIDEO"
        const val REQUEST_CODE = 0
        @JvmField val defaultIndex = 0
        @JvmField val DEFAULT_ID = 0

        /** Closes the tool panel shown in toolContainer, if any. */
        @JvmStatic
        fun closeFragmentIfShown(activity: EditVideoActivity) {
            // A fragment in toolContainer means a panel is open; popBackStack removes the top back
            // stack entry.
            val fragment = activity.supportFragmentManager.findFragmentById(activity.binding.toolContainer.id)
            if (fragment != null) activity.supportFragmentManager.popBackStack()
        }
    }
}
