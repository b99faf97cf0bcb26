/*
 * Previews the track selected in the shared SelectMusicViewModel, plays it through the injected
 * ExoPlayerWrapper and sends the user's choice on to the next screen. A change of
 * currentSelectedAudio goes to updateCurrentSongSelected. For an online song it first looks for a
 * downloaded copy on disk, then fills the panel through offLineMusicSelected (waveform seek bar,
 * use button) or onlineMusicSelected (plain SeekBar, download button). The player's progress and
 * state LiveData drive the time label, the seek bars and the play button, and user seeks on either
 * bar go back to the player. Downloads are requested through view model flags after VIP checks,
 * and use picks a destination from the launching intent's extra_select_for value.
 */
package com.norderel.addmusictovideo.feature.audio_select.fragmentbottom

import android.app.Activity
import android.text.TextUtils
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseActivity
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.FragmentBottomPlayAudioBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.showDialog
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockForSelectAudioDialog
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockVipEffectDialog
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.ErrorFileDialog
import com.norderel.addmusictovideo.feature.engine.cutter.AudioPreviewListener
import com.norderel.addmusictovideo.feature.engine.cutter.CheapSoundFile
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.OnlineSong
import com.norderel.addmusictovideo.model.Playable
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.MusicType
import com.norderel.addmusictovideo.util.extractAudioExtension
import com.norderel.addmusictovideo.util.setClipboard
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides the panel, it takes waveform seek callbacks as AudioPreviewListener and the unlock
 * dialog's callbacks as UnlockForFreeListener.
 */
@AndroidEntryPoint
class BottomPlayAudioFragment :
    Hilt_BottomPlayAudioFragment<FragmentBottomPlayAudioBinding>(), AudioPreviewListener,
    UnlockForSelectAudioDialog.UnlockForFreeListener {
    /**
     * Shared player that this fragment prepares, plays, pauses and seeks, and whose progress and
     * state LiveData it observes in initObserver.
     */
    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    /**
     * Finds the on-disk copy of an online song by its absolute path in updateCurrentSongSelected.
     */
    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    /**
     * Read only for isVip, to decide whether a VIP online song needs an unlock dialog before
     * downloading.
     */
    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Scoped to the host activity, so the selection, download flags, video, image and playState
     * are shared with other fragments of that activity.
     */
    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    companion object {
        const val TAG = "BottomPlayAudioFragment"
        fun newInstance(): BottomPlayAudioFragment {
            return BottomPlayAudioFragment()
        }
    }

    /**
     * Builds the waveform for the offline seek bar. checkAudioSafe runs first, then
     * CheapSoundFile.create parses audio.url on the IO dispatcher. A null sound file shows the
     * cannot-load text and hides the waveform card. A failed check shows ErrorFileDialog, whose
     * callback backs out of the activity.
     */
    private fun createCheapSoundFile(audio: Audio) {
        lifecycleScope.launch(Dispatchers.IO) {
            audio.checkAudioSafe {
                if (it) {
                    val soundFile = CheapSoundFile.create(audio.url, null)
                    // Views may only be touched on the main thread, hence the nested launch back
                    // to Main; both coroutines belong to lifecycleScope and end with it.
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (soundFile != null) {
                            binding.audioPreviewSeekbar.setSoundFile(soundFile)
                            binding.tvCannotLoadWave.gone()
                            binding.cvSeekBar.visible()
                        } else {
                            binding.tvCannotLoadWave.visible()
                            binding.cvSeekBar.gone()
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        val errorFileDialog = ErrorFileDialog()
                        showDialog(errorFileDialog)
                        errorFileDialog.setOnErrorListener(object : ErrorFileDialog.ErrorListener {
                            override fun onErrorFileListener() {
                                requireActivity().onBackPressed()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Acts only when status is 0; any other status leaves the flags and the label as they are. A
     * music type song sets requestDownload, and every other type sets requestDownloadForEffect, so
     * the two kinds are signalled separately.
     */
    private fun download(onlineSong: OnlineSong) {
        if (onlineSong.status == 0) {
            if (onlineSong.type == MusicType.TYPE_MUSIC.value) {
                activityViewModel.requestDownload.value = true
            } else {
                activityViewModel.requestDownloadForEffect.value = true
            }
            Timber.d("onlineSongPos requestDownload: ${activityViewModel.requestDownload.value}")
            binding.tvDownload.text = getString(R.string.downloading)
        }
    }

    /**
     * Puts the panel in local-file mode: use button instead of download, waveform bar instead of
     * sbPreview, and playback of audio.uri starts at once. The waveform itself arrives later from
     * createCheapSoundFile.
     */
    internal fun offLineMusicSelected(audio: Audio) {
        showOrHideDescription(audio.description)
        binding.btnUse.visible()
        binding.btnDownload.gone()
        binding.audioPreviewSeekbar.visible()
        binding.sbPreview.gone()
        binding.tvName.text = audio.name
        binding.tvDuration.text = audio.duration.getDurationDisplayFromMillis()
        // The time label starts at zero against the full length; later progress updates rewrite it
        // through setOfflineDurationChanged.
        binding.tvTime.text = this.getString(
            R.string.duration_change,
            0.getDurationDisplayFromMillis(),
            audio.duration.getDurationDisplayFromMillis()
        )
        Glide.with(requireContext())
            .load(audio.uri)
            .error(R.drawable.ic_music)
            .into(binding.ivThumb)
        if (audio.isVip) binding.ivVip.visible() else binding.ivVip.gone()
        // The player is prepared with the new uri before play, so playback starts on this track.
        exoPlayerWrapper.prepare(audio.uri)
        exoPlayerWrapper.play()
        // This fragment receives the waveform bar's seek callbacks in onProcessChanged, and the
        // duration is set before the sound file is loaded.
        binding.audioPreviewSeekbar.setCutterListener(this)
        binding.audioPreviewSeekbar.setDuration(audio.duration)
        createCheapSoundFile(audio)
    }

    /**
     * Puts the panel in streaming mode: plays playableUrl directly, hides the use button and shows
     * download. The button label reads downloading when status is 1 and download otherwise.
     */
    internal fun onlineMusicSelected(onlineSong: OnlineSong) {
        showOrHideDescription(onlineSong.description)
        binding.btnUse.gone()
        binding.btnDownload.visible()
        if (onlineSong.status == 1) {
            binding.tvDownload.text = getString(R.string.downloading)
        } else {
            binding.tvDownload.text = getString(R.string.download)
        }
        binding.audioPreviewSeekbar.gone()
        binding.sbPreview.visible()
        binding.tvName.text = onlineSong.title
        binding.tvDuration.text = onlineSong.millisecondDuration().getDurationDisplayFromMillis()
        binding.tvTime.text = this.getString(
            R.string.duration_change,
            0.getDurationDisplayFromMillis(),
            onlineSong.millisecondDuration().getDurationDisplayFromMillis()
        )
        Glide.with(requireContext())
            .load(onlineSong.remoteImageUrl)
            .error(R.drawable.ic_music)
            .into(binding.ivThumb)
        if (onlineSong.is_vip == 1) binding.ivVip.visible() else binding.ivVip.gone()
        exoPlayerWrapper.prepare(onlineSong.playableUrl)
        exoPlayerWrapper.play()
        // The max is in milliseconds, matching the player's progress values, so a song of 200000
        // ms fills the bar when progress reaches 200000.
        binding.sbPreview.max = onlineSong.millisecondDuration()
    }

    /**
     * Both arguments are in milliseconds: the first moves the waveform bar and both are formatted
     * into the time label.
     */
    private fun setOfflineDurationChanged(currentProcess: Int, totalDuration: Int) {
        binding.audioPreviewSeekbar.setProgress(currentProcess)
        binding.tvTime.text = getString(
            R.string.duration_change,
            currentProcess.getDurationDisplayFromMillis(),
            totalDuration.getDurationDisplayFromMillis()
        )
    }

    /**
     * Progress goes to the waveform bar when the view model reports the song downloaded, otherwise
     * to sbPreview. The total comes from the song's own duration, not from the player.
     */
    private fun setOnlineDurationChanged(progress: Int, onlineSong: OnlineSong) {
        if (activityViewModel.isSongDownloaded()) {
            binding.audioPreviewSeekbar.setProgress(progress)
        } else {
            binding.sbPreview.progress = progress
        }
        binding.tvTime.text = getString(
            R.string.duration_change,
            progress.getDurationDisplayFromMillis(),
            onlineSong.millisecondDuration().getDurationDisplayFromMillis()
        )
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both hide the feature info block
     * that holds the copyable text.
     */
    private fun showOrHideDescription(des: String?) {
        if (!TextUtils.isEmpty(des)) {
            binding.layoutFeatureInfo.visible()
            binding.tvDes.text = des
            Timber.d("des_of_song 0: $des")
        } else {
            Timber.d("des_of_song 1: $des")
            binding.layoutFeatureInfo.gone()
        }
    }

    /**
     * Returns without doing anything unless the selection is an OnlineSong. With isUnlockFromUser
     * true (from onUnlockFromUser) all VIP checks are skipped. For a VIP song and a non-VIP user,
     * a music type opens UnlockForSelectAudioDialog and other types open UnlockVipEffectDialog. No
     * download starts on that path until a dialog calls back.
     */
    private fun startDownload(isUnlockFromUser: Boolean = false) {
        val audioSelected = activityViewModel.currentSelectedAudio.value
        if (audioSelected != null && audioSelected is OnlineSong) {
            if (isUnlockFromUser) {
                download(audioSelected)
                return
            }
            if (audioSelected.isVip()) {
                if (!sharedPref.isVip()) {
                    if (audioSelected.type == MusicType.TYPE_MUSIC.value) {
                        val dialog = UnlockForSelectAudioDialog.newInstance(
                            audioSelected
                        )
                        dialog.show(childFragmentManager, UnlockForSelectAudioDialog::class.java.simpleName)
                    } else {
                        val dialog = UnlockVipEffectDialog.newInstance()
                        dialog.show(childFragmentManager, "UnlockVipEffectDialog")
                    }
                } else {
                    download(audioSelected)
                }
            } else {
                download(audioSelected)
            }
        }
    }

    /**
     * An OnlineSong's expected local file is the music-type directory plus the title followed by
     * the extension taken from playableUrl. If the provider finds that path, the song plays as a
     * local Audio; if not, it streams. A plain Audio goes straight to local mode.
     */
    private fun updateCurrentSongSelected(selectedAudio: Playable) {
        if (selectedAudio is OnlineSong) {
            // lifecycleScope runs this on the main thread, so the views below can be set directly.
            lifecycleScope.launch {
                // Sets the label for status 1 before the lookup, so the button reads downloading
                // even while the disk check is under way.
                if (selectedAudio.status == 1) {
                    binding.tvDownload.text = getString(R.string.downloading)
                }
                val localFile = File(
                    activityViewModel.getDirWithMusicType(
                        selectedAudio
                    ),
                    "${selectedAudio.title}${selectedAudio.playableUrl.extractAudioExtension()}"
                )
                Timber.d("name file: ${localFile.name}")
                Timber.d("localFile.absolutePath: ${localFile.absolutePath}")

                val audioFromLocal =
                    localAudioProvider.queryAudioFromUrl(localFile.absolutePath)
                Timber.d("audio file: $audioFromLocal")
                if (audioFromLocal != null) {
                    // The copy keeps the local file's fields but carries over the online image and
                    // description, so the panel still shows them.
                    offLineMusicSelected(
                        audioFromLocal.copy(
                            remoteImageUrl = selectedAudio.remoteImageUrl,
                            description = selectedAudio.description
                        )
                    )

                } else {
                    onlineMusicSelected(selectedAudio)
                }

            }

        } else if (selectedAudio is Audio) {
            offLineMusicSelected(selectedAudio)
        }
    }

    /**
     * Reads extra_select_for from the hosting activity's intent, with 0 when it is absent, and
     * picks a destination. Values other than 0, 1, 3, 4 and 5 do nothing.
     */
    internal fun use(audio: Audio) {
        Timber.d("user: $audio")
        val selectMode =
            (getLifecycleActivity() as BaseActivity<*>).intent.getIntExtra(
                "extra_select_for",
                0
            )
        Timber.d("selectMode: $selectMode")
        // Values of the "extra_select_for" intent extra
        when (selectMode) {
            1 -> {
                // Cutting opens only once App reports the cut library ready; otherwise a short
                // toast is all that happens.
                if (App.instance().isCutAudioLibRelease()) {
                    CutAudioActivity.start(requireContext(), audio)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.please_wait_a_moment,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            0 -> {
                val video = activityViewModel.video
                // A missing video in the view model, or a video whose file no longer exists, gives
                // a toast and returns to MainActivity instead of editing.
                if (video == null || !File(video.url).exists()) {
                    toastMsg(R.string.no_file)
                    MainActivity.startActivity(requireContext())
                } else {
                    EditVideoActivity.start(requireContext(), audio, video)
                }
            }

            3 -> {
                // Modes 3 and 5 start no new screen: they return the audio to the caller as an OK
                // result and finish.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    EditVideoActivity.newIntentForMix(audio)
                )
                requireActivity().finish()
            }

            4 -> {
                // With no image in the view model this mode does nothing.
                activityViewModel.image?.let {
                    QuaveRioActivity.start(requireContext(), it, audio)
                }
            }

            5 -> {
                requireActivity().setResult(
                    Activity.RESULT_OK, QuaveRioActivity.editAudioIntent(requireContext(), audio)
                )
                requireActivity().finish()
            }


        }
    }

    override fun bindingView(): FragmentBottomPlayAudioBinding {
        return FragmentBottomPlayAudioBinding.inflate(layoutInflater)
    }

    /**
     * Wires the buttons: copy puts the description on the clipboard, toggle flips playback,
     * download goes through startDownload, and use resolves a local Audio before calling use.
     */
    override fun initListener() {
        super.initListener()
        binding.btnCopy.setOnClickListener {
            requireContext().setClipboard(binding.tvDes.text.toString())
        }
        binding.btnToggle.setOnClickListener {
            exoPlayerWrapper.togglePlay()
        }
        binding.btnDownload.setOnClickListener {
            startDownload()
        }
        binding.btnUse.setOnClickListener {
            // The work waits until the fragment is resumed. For an online song the local copy is
            // looked up the same way as in updateCurrentSongSelected; if it is not on disk, the
            // click does nothing.
            lifecycleScope.launchWhenResumed {
                val audioSelected = activityViewModel.currentSelectedAudio.value
                if (audioSelected is OnlineSong) {
                    Timber.d("isSong: $audioSelected")
                    val localFile =
                        File(
                            activityViewModel.getDirWithMusicType(
                                audioSelected
                            ), "${audioSelected.title}${audioSelected.playableUrl.extractAudioExtension()}"
                        )
                    val audioFromLocal = LocalAudioProvider(requireContext()).queryAudioFromUrl(
                        localFile.absolutePath
                    )
                    if (audioFromLocal != null)
                        use(audioFromLocal)

                } else if (audioSelected is Audio) {
                    // A local Audio is checked again before use; on failure ErrorFileDialog backs
                    // out of the activity.
                    audioSelected.checkAudioSafe {
                        if (it) {
                            use(audioSelected)
                        } else {
                            val errorFileDialog = ErrorFileDialog()
                            showDialog(errorFileDialog)
                            errorFileDialog.setOnErrorListener(object : ErrorFileDialog.ErrorListener {
                                override fun onErrorFileListener() {
                                    requireActivity().onBackPressed()
                                }
                            })
                        }

                    }
                }
            }
        }
        binding.sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags by the user seek. Progress set from setOnlineDurationChanged arrives
                // with fromUser false, so player updates do not seek the player again.
                if (fromUser)
                    exoPlayerWrapper.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The spinner shown here is hidden again when the state observer sees STATE_READY.
                binding.ivTogglePlay.gone()
                binding.progressBar.visible()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // Each new selection rebuilds the panel and restarts playback for that track.
        activityViewModel.currentSelectedAudio.observe(viewLifecycleOwner) {
            updateCurrentSongSelected(it)
        }
        // On each list update, finds the entry equal to the current selection and returns early if
        // there is none. Status 2 switches to use mode and runs updateCurrentSongSelected again,
        // so the file now on disk is found and played locally. Any other status keeps the download
        // button.
        activityViewModel.onlineMusics.observe(this) {
            if (activityViewModel.currentSelectedAudio.value is OnlineSong) {
                val onlineSong =
                    it.firstOrNull { song -> song == activityViewModel.currentSelectedAudio.value }
                        ?: return@observe
                if (onlineSong.status == 2) {
                    binding.btnUse.visible()
                    binding.btnDownload.gone()
                    updateCurrentSongSelected(onlineSong)
                } else {
                    binding.btnUse.gone()
                    binding.btnDownload.visible()
                }
            }
        }
        // Progress values are milliseconds converted with toInt and sent to the online or offline
        // updater by the selection's type.
        exoPlayerWrapper.progress.observe(this) {
            val song = activityViewModel.currentSelectedAudio.value
            if (song is OnlineSong) {
                setOnlineDurationChanged(it.toInt(), song)
            } else if (song is Audio) {
                setOfflineDurationChanged(it.toInt(), song.duration)
            }
        }
        exoPlayerWrapper.state.observe(this) {
            // PAUSE and PLAYING keep btnToggle's selected state and the view model's playState in
            // step; the load states only swap the spinner and the play icon; any other state is
            // ignored.
            when (it) {
                PlayerState.PAUSE -> {
                    binding.btnToggle.isSelected = false
                    activityViewModel.playState.value = false
                }
                PlayerState.PLAYING -> {
                    binding.btnToggle.isSelected = true
                    activityViewModel.playState.value = true
                }
                PlayerState.STATE_READY -> {
                    binding.progressBar.gone()
                    binding.ivTogglePlay.visible()
                }
                PlayerState.PREPARING, PlayerState.STATE_IDLE, PlayerState.STATE_BUFFERING -> {
                    binding.progressBar.visible()
                    binding.ivTogglePlay.gone()
                }
                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment pauses, so audio does not keep playing while the
        // panel is not in the foreground.
        exoPlayerWrapper.pause()
    }

    /**
     * Called by the waveform bar when it is moved. The time label is updated only for a local
     * Audio, then the player seeks to the same millisecond position.
     */
    override fun onProcessChanged(process: Int) {
        val audioSelected = activityViewModel.currentSelectedAudio.value
        if (audioSelected != null && audioSelected is Audio) {
            setOfflineDurationChanged(process, audioSelected.duration)
        }
        exoPlayerWrapper.seekTo(process)
    }

    override fun onUnlockFromUser() {
        // Called back by UnlockForSelectAudioDialog; passing true skips the VIP gate so the
        // download starts straight away.
        startDownload(true)
    }

    /**
     * Opens the VIP screen; no download is requested from this path.
     */
    override fun onUnlockVip() {
        VIPActivity.start(requireContext())
    }

    override fun release() {
        // The player is paused before the base release runs.
        exoPlayerWrapper.pause()
        super.release()
    }
}
