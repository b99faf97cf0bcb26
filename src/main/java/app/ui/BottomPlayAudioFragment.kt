/*
 * Shows a bottom panel that previews the audio chosen in the activity-wide SelectMusicViewModel,
 * plays it through an AudioPlayer whose callbacks it receives, and passes the chosen audio on. The
 * view model's playableState feeds onSelectedAudioChanged: a local Audio fills the views directly,
 * while an online song is handed to UpdateSelectedSongCoroutine. Player callbacks then update the
 * play toggle, the seek bars and the time text, and the waveform appears through searchResultEvent
 * once createCheapSoundFile finishes on the IO dispatcher. onlineSongList switches between the
 * download and use buttons when a song's status becomes 2. myPlayer is lateinit and is assigned
 * only in setupViews, and releaseResources detaches and frees it.
 */
package app.ui

import com.norderel.addmusictovideo.extension.checkAudioFile
import androidx.lifecycle.viewModelScope
import app.ui.ToastUtils.showToast as showErrorToast
import app.media.StoragePaths
import runtime.ArrayUtils.formatTime as formatDuration
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.player.BaseActivity
import util.FileNames.extensionOf as fileExtension
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.extension.gone as goneView
import com.norderel.addmusictovideo.extension.visible as visibleView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.supereffect.musictovideo.videoeditor.R
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.customview.audio_preview.AudioPreviewSeekBar
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.databinding.FragmentBottomPlayAudioBinding
import app.confirmdialog.ErrorFileDialog
import media.player.AudioPlayer
import com.norderel.addmusictovideo.feature.engine.cutter.AudioPreviewListener as CutterAudioListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import app.media.model.Audio
import app.media.model.OnlineSong
import app.media.model.SongSource
import app.ads2.AdManager
import app.localaudio.LocalAudioProvider
import java.io.File

/**
 * Acts as the player's listener, as the waveform bar's listener for drags, and as the listener of
 * the error dialog shown when a local file fails its check.
 */
class BottomPlayAudioFragment : InjectableFragment<FragmentBottomPlayAudioBinding>(), AudioPlayer.PlayerListener, CutterAudioListener,
    ErrorFileDialog.ErrorFileListener {
    // Kotlin callers use getViewModel() below; the JVM name keeps the delegate's getter apart.
    @get:JvmName("viewModelDelegate")
    private val viewModel: SelectMusicViewModel by activityViewModels()
    fun getViewModel(): SelectMusicViewModel = viewModel
    /**
     * Created in setupViews; any use before that throws, because the property is lateinit.
     */
    lateinit var myPlayer: AudioPlayer
    @JvmField var audioDownloader: LocalAudioProvider? = null


    override fun onError() {
    }

    /**
     * Confirming the error-file dialog leaves the screen through the activity's back handling.
     */
    override fun onConfirm() {
        requireActivity().onBackPressed()
    }

    override fun createBinding(): FragmentBottomPlayAudioBinding {
        // Inflated with no parent, so the root LinearLayout's own layout params are not applied
        // from a container.
        val view = layoutInflater.inflate(R.layout.fragment_bottom_play_audio, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.audio_preview_seekbar
        // Each lookup sets missingId before searching. The first view that is absent makes
        // return@run leave the block with missingId naming it, so the throw below reports that
        // view; if every view is found, the function returns the binding from inside the block.
        run {
            val audioPreviewSeekbar = ViewBindings.findChildViewById(view, missingId) as AudioPreviewSeekBar? ?: return@run
            missingId = R.id.btn_copy
            val btnCopy = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.btn_download
            val btnDownload = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.btn_toggle
            val btnToggle = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.btn_use
            val btnUse = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.cv_seek_bar
            val cvSeekBar = ViewBindings.findChildViewById(view, missingId) as CardView? ?: return@run
            missingId = R.id.frame_use
            val frameUse = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: return@run
            missingId = R.id.iv_thumb
            val ivThumb = ViewBindings.findChildViewById(view, missingId) as RoundedImageView? ?: return@run
            missingId = R.id.iv_toggle_play
            val ivTogglePlay = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_vip
            val ivVip = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.layout_feature_info
            val layoutFeatureInfo = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@run
            missingId = R.id.sb_preview
            val sbPreview = ViewBindings.findChildViewById(view, missingId) as SeekBar? ?: return@run
            missingId = R.id.tv_cannot_load_wave
            val tvCannotLoadWave = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_des
            val tvDes = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_download
            val tvDownload = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_duration
            val tvDuration = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_time
            val tvTime = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            return FragmentBottomPlayAudioBinding(
                view as LinearLayout, audioPreviewSeekbar, btnCopy, btnDownload, btnToggle, btnUse,
                cvSeekBar, frameUse, ivThumb, ivTogglePlay, ivVip, layoutFeatureInfo, progressBar,
                sbPreview, tvCannotLoadWave, tvDes, tvDownload, tvDuration, tvName, tvTime
            )
        }
        // Converts the numeric id into its resource name, so the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Registering the fragment here routes onPrepared, onProgress, onPlay, onPaused and
        // onCompletion back into this class.
        myPlayer = AudioPlayer().apply { listener = this@BottomPlayAudioFragment }
    }

    override fun setupListeners() {
        binding.btnCopy.setOnClickListener {
            // Only an Audio with a non-empty description is copied; any other value does nothing.
            copyDescription(viewModel.playableState.value)
        }
        binding.btnToggle.setOnClickListener {
            if (myPlayer.isPlaying) myPlayer.pause()
            else myPlayer.play()
        }
        binding.btnDownload.setOnClickListener {
            // The button is meant only for an online song; the cast throws if playableState holds
            // anything else.
            viewModel.downloadSong(requireContext(), viewModel.playableState.value as OnlineSong)
        }
        binding.btnUse.setOnClickListener {
            // selectAudio suspends, so it runs in lifecycleScope and is cancelled with the
            // fragment's lifecycle.
            lifecycleScope.launch {
                selectAudio()
            }
        }
        binding.sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from onProgress also fires this callback; without the fromUser
                // check, each player tick would seek the player back to its own position.
                if (fromUser) {
                    myPlayer.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    override fun setupObservers() {
        // A null result means no waveform could be built, so a message replaces the waveform card.
        viewModel.searchResultEvent.observe(this) { results ->
            if (results != null) {
                binding.audioPreviewSeekbar.setSoundFile(results)
                binding.tvCannotLoadWave.goneView()
                binding.cvSeekBar.visibleView()
            } else {
                binding.tvCannotLoadWave.visibleView()
                binding.cvSeekBar.goneView()
            }
        }
        // Uses the view lifecycle owner because the handler writes into binding views.
        viewModel.playableState.observe(viewLifecycleOwner) { selectedAudio ->
            onSelectedAudioChanged(selectedAudio)
        }
        // Finds the current song in the refreshed list by equality. Status 2 is treated as
        // downloaded: the use button appears and the panel is redrawn from the list's copy; any
        // other status offers download instead. A song missing from the list changes nothing.
        viewModel.onlineSongList.observe(this) { songs ->
            if (viewModel.playableState.value is OnlineSong) {
                val found: OnlineSong?
                found = songs.firstOrNull { viewModel.playableState.value == it }
                if (found != null) {
                    if (found.status == 2) {
                        binding.btnUse.visibleView()
                        binding.btnDownload.goneView()
                        onSelectedAudioChanged(found)
                    } else {
                        binding.btnUse.goneView()
                        binding.btnDownload.visibleView()
                    }
                }
            }
        }
    }

    private fun copyDescription(source: SongSource?) {
        // The safe cast yields null for anything that is not an Audio, which skips the copy.
        val description = (source as? Audio)?.description
        if (!description.isNullOrEmpty()) {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("", description))
            Toast.makeText(requireContext(), R.string.copied_description, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onSelectedAudioChanged(source: SongSource?) {
        // A null value or any other SongSource type matches no branch and leaves the panel
        // unchanged.
        when (source) {
            is OnlineSong -> lifecycleScope.launch {
                UpdateSelectedSongCoroutine.run(this@BottomPlayAudioFragment, source)
            }

            is Audio -> {
                showSelectedAudio(source)
            }
        }
    }

    /**
     * A null or empty text hides the whole info block rather than showing a blank one.
     */
    fun showFeatureInfo(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            binding.layoutFeatureInfo.visibleView()
            binding.tvDes.text = text
        } else {
            binding.layoutFeatureInfo.goneView()
        }
    }

    /**
     * Moves the waveform bar and writes "current / total" using the duration_change format string.
     */
    private fun updateProgress(currentDuration: Int, totalDuration: Int) {
        binding.audioPreviewSeekbar.setProgress(currentDuration)
        binding.tvTime.text = getString(
            R.string.duration_change,
            formatDuration(currentDuration),
            formatDuration(totalDuration)
        )
    }

    /**
     * Fills the panel for a local audio: the waveform bar is shown and the plain seek bar hidden,
     * the time starts at zero, and the player gets the new source. Waveform data is requested
     * last, and its result arrives later through searchResultEvent.
     */
    fun showSelectedAudio(data: Audio) {
        showFeatureInfo(data.description)
        binding.btnUse.visibleView()
        binding.btnDownload.visibility = View.GONE
        binding.audioPreviewSeekbar.visibleView()
        binding.sbPreview.visibility = View.GONE
        binding.tvName.text = data.name
        binding.tvDuration.text = formatDuration(data.duration)
        binding.tvTime.text = getString(
            R.string.duration_change,
            formatDuration(0),
            formatDuration(data.duration)
        )
        val context = requireContext()
        Glide.with(context).load(data.uri).placeholder(R.drawable.ic_music).into(binding.ivThumb)
        if (data.isVip) {
            binding.ivVip.visibleView()
        } else {
            binding.ivVip.visibility = View.GONE
        }
        myPlayer.setSource(data.url)
        // Drags on the waveform bar come back through onProcessChanged.
        binding.audioPreviewSeekbar.setCutterListener(this)
        binding.audioPreviewSeekbar.setDuration(data.duration)
        // The call returns immediately; the waveform is built in the background.
        createCheapSoundFile(data.url)
    }

    private fun createCheapSoundFile(url: String) {
        // Launched in the view model's scope on the IO dispatcher, so it is not cancelled when the
        // fragment's view goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.createCheapSoundFile(url)
        }
    }

    override fun onPlay() {
        binding.btnToggle.isSelected = true
        // processingState mirrors whether playback is running, and onPaused clears it again.
        viewModel.processingState.value = true
    }

    override fun onPaused() {
        binding.btnToggle.isSelected = false
        viewModel.processingState.value = false
    }

    /**
     * When the track ends, it seeks to the start and plays again, so the preview loops.
     */
    override fun onCompletion() {
        myPlayer.seekTo(0)
        myPlayer.play()
    }

    /**
     * For an online song, a downloaded copy moves the waveform bar and otherwise the plain seek
     * bar moves; a local Audio goes through updateProgress.
     */
    override fun onProgress(progress: Int) {
        val data = viewModel.playableState.value
        if (data is OnlineSong) {
            // The song counts as downloaded when its entry in the online list has status 2
            val isSongDownloaded = if (viewModel.playableState.value is OnlineSong) {
                val found = viewModel.onlineSongList.value?.firstOrNull { it == viewModel.playableState.value }
                found != null && found.status == 2
            } else {
                false
            }
            if (isSongDownloaded) {
                binding.audioPreviewSeekbar.setProgress(progress)
            } else {
                binding.sbPreview.setProgress(progress)
            }
            binding.tvTime.text = getString(
                R.string.duration_change,
                formatDuration(progress),
                formatDuration(data.duration * 1000)
            )
        } else if (data is Audio) {
            updateProgress(progress, data.duration)
        }
    }

    /**
     * Called when the waveform bar is dragged. The time text is updated only for an Audio, but the
     * player seeks in every case.
     */
    override fun onProcessChanged(newPos: Int) {
        val songSource = viewModel.playableState.value
        if (songSource != null && songSource is Audio) updateProgress(newPos, songSource.duration)
        myPlayer.seekTo(newPos)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the false posted in releaseResources.
        viewModel.viewModelScope.launch {
            viewModel.postShowPreview(true)
        }
    }

    /**
     * Preparing finishes loading: the spinner is swapped for the play icon and playback starts on
     * its own.
     */
    override fun onPrepared() {
        binding.progressBar.goneView()
        binding.ivTogglePlay.visibleView()
        myPlayer.play()
    }

    /**
     * Pauses only when the player is prepared and playing. onPaused is called so the toggle button
     * and processingState are cleared, and progress callbacks stop. If an exception is thrown,
     * callbacks are still removed and onError is reported.
     */
    override fun onPause() {
        super.onPause()
        val player = myPlayer
        // Read before the try so the catch block can still remove the progress callbacks.
        val progressRunnable = player.progressRunnable
        val handler = player.handler
        try {
            if (player.isPrepared) {
                val mediaPlayer = player.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    // Goes through the listener field, so nothing is notified once
                    // releaseResources has cleared it.
                    player.listener?.onPaused()
                    handler?.removeCallbacks(progressRunnable)
                }
            }
        } catch (e: Exception) {
            handler?.removeCallbacks(progressRunnable)
            player.listener?.onError()
            e.printStackTrace()
        }
    }

    /**
     * The listener is cleared first, so releasing the media player makes no callbacks into views
     * that may be gone. The media player is also set to null, which the onPause path checks.
     */
    override fun releaseResources() {
        val player = myPlayer
        player.listener = null
        player.mediaPlayer?.release()
        player.mediaPlayer = null
        player.handler?.removeCallbacks(player.progressRunnable)
        viewModel.viewModelScope.launch {
            viewModel.postShowPreview(false)
        }
    }

    /**
     * Shows the spinner while a new source loads; onPrepared hides it again.
     */
    override fun onReset() {
        binding.progressBar.visibleView()
        binding.ivTogglePlay.goneView()
    }

    private suspend fun selectAudio() {
        when (val selected = viewModel.playableState.value) {
            is OnlineSong -> {
                // Type 0 is looked for among downloaded music and any other type among downloaded
                // effects. The file name is the title followed by whatever fileExtension returns
                // for the song URL.
                val destinationDirectory =
                    (if (selected.type == 0) StoragePaths.getDownloadedMusicDir() else StoragePaths.getDownloadedEffectDir())
                val fileName = selected.title + fileExtension(selected.getSongUrl())
                val localFile = File(destinationDirectory, fileName)
                val localAudio = LocalAudioProvider(requireContext()).queryAudioFromUrl(localFile.absolutePath)
                // If the provider has no audio at that path, nothing happens.
                if (localAudio != null) returnSelectedAudio(localAudio)
            }

            is Audio -> checkAudioFile(selected) {
                // The callback receives whether the file passed checkAudioFile; a failure opens
                // the error dialog, whose confirm button leaves the screen.
                if (it) {
                    returnSelectedAudio(selected)
                } else {
                    ErrorFileDialog().show(childFragmentManager, "ErrorFileDialog")
                }
            }
        }
    }

    private fun returnSelectedAudio(audio: Audio) {
        // The host intent's extra_select_for chooses the route. A missing extra falls back to
        // DEFAULT_FLAG (0), and values with no branch do nothing. The host activity must be a
        // BaseActivity, or the cast throws.
        when ((activity as BaseActivity<*>).intent.getIntExtra("extra_select_for", DEFAULT_FLAG)) {
            0 -> {
                val video = viewModel.selectedVideo
                //check file is existed or not to proceed
                if (video != null && File(video.url).exists()) {
                    // The ad is shown first, and the edit screen opens from its callback.
                    AdManager.showAd(requireActivity()) {
                        val intent = Intent(requireContext(), EditVideoActivity::class.java).apply {
                            putExtra(EditVideoActivity.EXTRA_AUDIO, audio)
                            putExtra(EditVideoActivity.EXTRA_VIDEO, video)
                        }
                        startActivity(intent)
                    }
                } else {
                    // Without a video file, the user is sent to the main screen instead.
                    showErrorToast(R.string.no_file, this)
                    val context = requireContext()
                    context.startActivity(Intent(context, MainActivity::class.java))
                }
            }
            1 -> {
                // While App.app.enabled is false, only a wait message is shown.
                if (App.app.enabled) {
                    AdManager.showAd(requireActivity(), CutAudioCallback(this, audio))
                } else {
                    Toast.makeText(requireContext(), R.string.please_wait_a_moment, Toast.LENGTH_SHORT).show()
                }
            }
            // Returns the audio to the calling activity under EXTRA_ADD_AUDIO and closes this one.
            3 -> {
                val activity = requireActivity()
                val intent = Intent()
                intent.putExtra("EXTRA_ADD_AUDIO", audio)
                activity.setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            4 -> {
                // Without selected images, the tap does nothing.
                val images = viewModel.selectedImages
                if (images != null) {
                    AdManager.showAd(requireActivity()) {
                        startActivity(Intent(requireContext(), QuaveRioActivity::class.java).apply {
                            putExtra("audio", audio)
                            putExtra("image", images)
                        })
                    }
                }
            }
            // Returns the audio as a result; the intent also names QuaveRioActivity, but finishing
            // does not start it.
            5 -> {
                val activity = requireActivity()
                val context = requireContext()
                val intent = Intent(context, QuaveRioActivity::class.java)
                intent.putExtra("audio", audio)
                activity.setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Used when the intent has no extra_select_for, which selects the add-to-video route.
         */
        const val DEFAULT_FLAG = 0
    }
}
