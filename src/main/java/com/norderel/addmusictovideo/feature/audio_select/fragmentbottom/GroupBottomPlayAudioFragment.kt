/*
 * Shows a bottom preview panel for whichever audio the activity-scoped GroupSongViewModel marks as
 * current, and plays it through the injected ExoPlayerWrapper. When the selection changes, an
 * online song is first looked up as a file in its music-type directory. If that file is found, the
 * song is shown as local audio with a waveform seekbar and a Use button. Otherwise it is streamed
 * with a plain seekbar and a Download button. Player progress and state LiveData drive the time
 * label, both seekbars and the play toggle, while VIP downloads are gated by an unlock dialog
 * whose callbacks return here. Use passes a local Audio to the next screen, chosen by an int extra
 * on the host activity's intent.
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
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.showDialog
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.audio_select.dialog.UnlockForSelectAudioDialog
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel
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
 * Hilt fills the three lateinit fields below, so none of them may be read before injection or
 * lateinit throws. The two interfaces let the waveform seekbar and the unlock dialog call back
 * into this fragment.
 */
@AndroidEntryPoint
class GroupBottomPlayAudioFragment : BaseTabSelectAudioFragment<FragmentBottomPlayAudioBinding>(),
    AudioPreviewListener, UnlockForSelectAudioDialog.UnlockForFreeListener {

    companion object {
        const val TAG = "GroupBottomPlayAudioFragment"
        /**
         * Takes no arguments because everything the panel shows comes from the shared activity
         * view model.
         */
        fun newInstance(
        ): GroupBottomPlayAudioFragment {
            return GroupBottomPlayAudioFragment()
        }
    }

    /**
     * This one player serves both local and online previews. Each selection calls prepare with the
     * new source and then play.
     */
    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Shared with the host activity, so a selection made in another fragment reaches the observers
     * here.
     */
    internal val activityViewModel by activityViewModels<GroupSongViewModel>()

    /**
     * Runs on IO because checkAudioSafe and waveform parsing touch the file. The callback's thread
     * is not guaranteed, so each view change is posted back to Main. A null CheapSoundFile shows
     * the "cannot load wave" label instead of the waveform. A failed check shows ErrorFileDialog
     * and leaves the waveform untouched.
     */
    private fun createCheapSoundFile(audio: Audio) {
        lifecycleScope.launch(Dispatchers.IO) {
            checkAudioSafe(audio) { result ->
                if (result) {
                    val cheapSoundFile = CheapSoundFile.create(audio.url, null)
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (cheapSoundFile != null) {
                            val seekBar = binding.audioPreviewSeekbar
                            seekBar.setSoundFile(cheapSoundFile)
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
                    }
                }
            }
        }
    }

    /**
     * Acts only when status is 0, so repeated taps during status 1 do nothing. The song type picks
     * which view-model flag is raised. Setting the flag to true is the whole request; no file is
     * fetched here.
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
     * Both values are in milliseconds. The waveform seekbar takes the raw position, and the label
     * shows "current / total" through the duration_change format.
     */
    private fun setOfflineDurationChanged(currentProcess: Int, totalDuration: Int) {
        Timber.d("OfflineDurationChanged: $currentProcess")
        binding.audioPreviewSeekbar.setProgress(currentProcess)
        binding.tvTime.text = getString(
            R.string.duration_change,
            currentProcess.getDurationDisplayFromMillis(),
            totalDuration.getDurationDisplayFromMillis()
        )
    }

    /**
     * Only one seekbar is visible at a time: offLineMusicSelected shows audioPreviewSeekbar and
     * onlineMusicSelected shows sbPreview. isSongDownloaded decides which one receives the
     * position, so an OnlineSong that was resolved to a local file still moves the waveform bar.
     */
    private fun setOnlineDurationChanged(progress: Int, onlineSong: OnlineSong) {
        Timber.d("OnlineDurationChanged: $progress")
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
     * TextUtils.isEmpty treats null and "" alike, and both hide the info panel.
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
     * Does nothing if there is no selection or it is not an OnlineSong. isUnlockFromUser skips the
     * VIP check and is passed only by onUnlockFromUser. A VIP song for a non-VIP user opens the
     * unlock dialog instead of downloading.
     */
    private fun startDownload(isUnlockFromUser: Boolean  = false) {
        activityViewModel.currentSelectedAudio.value?.let { audio ->
            if(audio is OnlineSong){
                if(isUnlockFromUser){
                    download(audio)
                }else if (audio.isVip) {
                    if (!sharedPref.isVip()) {
                        UnlockForSelectAudioDialog.newInstance(audio)
                            .show(
                                childFragmentManager,
                                UnlockForSelectAudioDialog::class.java.simpleName
                            )
                    } else {
                        download(audio)
                    }
                } else {
                    download(audio)
                }
            }
        }
    }

    /**
     * For an online song, this builds the path the song would have once downloaded. For example,
     * if extractAudioExtension returns ".mp3", a song titled "Rain" is looked up as Rain.mp3 in
     * its music-type directory. A match is played as local audio, keeping the remote image and
     * description so the panel still shows them. No match streams the song.
     */
    private fun updateCurrentSongSelected(selectedAudio: Playable) {
        if (selectedAudio is OnlineSong) {
            lifecycleScope.launch {
                // Sets the label early because the file lookup below suspends before
                // onlineMusicSelected runs.
                if (selectedAudio.status == 1) {
                    binding.tvDownload.text = getString(R.string.downloading)
                }
                val localFile = File(
                    activityViewModel.getDirWithMusicType(selectedAudio),
                    selectedAudio.title + extractAudioExtension(selectedAudio.playableUrl)
                )
                Timber.d("name file: ${localFile.name}")
                Timber.d("localFile.absolutePath: ${localFile.absolutePath}")
                val audio = localAudioProvider.queryAudioFromUrl(
                    localFile.absolutePath
                )
                Timber.d("audio file: $audio")
                if (audio != null) {
                    offLineMusicSelected(
                        audio.copy(
                            image = selectedAudio.remoteImageUrl,
                            description = selectedAudio.description
                        )
                    )
                } else {
                    onlineMusicSelected(selectedAudio)
                }
            }
        } else if (selectedAudio is Audio) {
            // Playable types other than OnlineSong and Audio are ignored and leave the panel
            // unchanged.
            offLineMusicSelected(selectedAudio)
        }
    }

    /**
     * Switches the panel to local mode and resets the time label to zero. It starts playback
     * before the waveform is ready because createCheapSoundFile loads the waveform asynchronously
     * at the end.
     */
    internal fun offLineMusicSelected(audio: Audio) {
        showOrHideDescription(audio.description)
        binding.btnUse.visible()
        binding.btnDownload.gone()
        binding.audioPreviewSeekbar.visible()
        binding.sbPreview.gone()
        binding.tvName.text = audio.name
        binding.tvDuration.text = audio.duration.getDurationDisplayFromMillis()
        binding.tvTime.text = getString(
            R.string.duration_change,
            0.getDurationDisplayFromMillis(),
            audio.duration.getDurationDisplayFromMillis()
        )
        Glide.with(requireContext()).load(audio.image).error(R.drawable.ic_music)
            .into(binding.ivThumb)
        if (audio.isVip) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        exoPlayerWrapper.prepare(audio.uri)
        exoPlayerWrapper.play()
        // Registers this fragment so waveform position changes arrive in onProcessChanged.
        binding.audioPreviewSeekbar.setCutterListener(this)
        // Gives the waveform seekbar the total length in milliseconds, which it needs to map
        // positions.
        binding.audioPreviewSeekbar.setDuration(audio.duration)
        createCheapSoundFile(audio)
    }

    /**
     * Switches the panel to streaming mode. The Download label reflects status 1 as "downloading"
     * and every other status as "download".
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
        binding.tvDuration.text =
            onlineSong.millisecondDuration().getDurationDisplayFromMillis()
        binding.tvTime.text = getString(
            R.string.duration_change,
            0.getDurationDisplayFromMillis(),
            onlineSong.millisecondDuration().getDurationDisplayFromMillis()
        )
        Glide.with(requireContext()).load(onlineSong.remoteImageUrl)
            .error(R.drawable.ic_music).into(binding.ivThumb)
        // Online songs mark VIP with an int, where 1 shows the badge. Local Audio uses the boolean
        // isVip instead.
        if (onlineSong.is_vip == 1) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        exoPlayerWrapper.prepare(onlineSong.playableUrl)
        exoPlayerWrapper.play()
        // The max is set in milliseconds, so player positions and user drags on sbPreview map
        // one-to-one onto seek times.
        binding.sbPreview.max = onlineSong.millisecondDuration()
    }

    /**
     * Requires the host to be a BaseActivity, otherwise the cast throws. The mode comes from the
     * "extra_select_for" extra, which defaults to 0.
     */
    internal fun use(audio: Audio) {
        Timber.d("user: $audio")
        val selectMode = (lifecycleActivity as BaseActivity<*>).getIntent()
            .getIntExtra("extra_select_for", 0)
        Timber.d("selectMode: $selectMode")

        // Any mode without a branch, including 2, does nothing.
        when (selectMode) {
            0 -> {
                // Mode 0 needs the view model's video to still exist on disk. Otherwise it shows a
                // toast and returns to MainActivity.
                val testRootVideo = activityViewModel.video
                if (testRootVideo == null || !File(testRootVideo.url).exists()) {
                    toastMsg(R.string.no_file)
                    MainActivity.startActivity(requireContext())
                } else {
                    EditVideoActivity.start(requireContext(), audio, testRootVideo)
                }
            }

            1 -> {
                // Mode 1 opens the cutter only while App.instance().isCutAudioLibRelease() is
                // true. Otherwise it asks the user to wait.
                if (App.instance().isCutAudioLibRelease()) {
                    CutAudioActivity.start(requireContext(), audio)
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.please_wait_a_moment,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            3 -> {
                // Mode 3 returns the audio to the calling activity as a mix result and closes the
                // host.
                requireActivity().setResult(
                    Activity.RESULT_OK, SelectMusicActivity.newIntentForMix(
                        audio
                    )
                )
                requireActivity().finish()
            }

            4 -> {
                // Mode 4 needs the view model's image. When it is null, nothing happens.
                val image = activityViewModel.image
                if (image != null) {
                    QuaveRioActivity.start(requireContext(), image, audio)
                }
            }
        }
    }

    override fun bindingView(): FragmentBottomPlayAudioBinding =
        FragmentBottomPlayAudioBinding.inflate(
            layoutInflater
        )

    override fun initListener() {
        super.initListener()
        binding.btnCopy.setOnClickListener {
            setClipboard(requireContext(), binding.tvDes.text.toString())
        }
        binding.btnToggle.setOnClickListener {
            exoPlayerWrapper.togglePlay()
        }

        binding.btnDownload.setOnClickListener {
            startDownload()
        }

        // Use acts only on a local Audio. For an online song it re-resolves the downloaded file
        // and does nothing if the file is not yet on disk.
        binding.btnUse.setOnClickListener {
            // The block is suspended until the fragment is resumed, so use() never starts an
            // activity from a paused fragment.
            lifecycleScope.launchWhenResumed {
                val isSong = (activityViewModel.currentSelectedAudio.value)
                if (isSong is OnlineSong) {
                    Timber.d("isSong: $isSong")
                    val fileToCheck = File(
                        activityViewModel.getDirWithMusicType(isSong),
                        isSong.title + extractAudioExtension(isSong.playableUrl)
                    )
                    val audioFile = LocalAudioProvider(requireContext()).queryAudioFromUrl(
                        fileToCheck.absolutePath
                    )
                    if (audioFile != null) {
                        use(audioFile)
                    }
                } else if (isSong is Audio) {
                    // Checks the local file again at the moment of use, since it may have changed
                    // after preview.
                    checkAudioSafe(isSong) { result ->
                        if (!result) {
                            val errorFileDialog = ErrorFileDialog()
                            showDialog(errorFileDialog)
                        } else {
                            use(isSong)
                        }
                    }
                }
            }
        }
        binding.sbPreview.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser:
                Boolean
            ) {
                // The fromUser check matters because the progress observer calls setProgress on
                // this bar. Without it, every player tick would be fed back into seekTo.
                if (fromUser) {
                    exoPlayerWrapper.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle, so the binding is never touched after the view is destroyed.
        activityViewModel.currentSelectedAudio.observe(viewLifecycleOwner) { selectedAudio ->
            updateCurrentSongSelected(selectedAudio)

        }
        // Finds the current song in the refreshed list by equality and stops if it is absent. On
        // status 2 the selection is re-run, so the now-local file is found and replayed with the
        // waveform. Any other status keeps Download showing.
        activityViewModel.onlineMusics.observe(this) { onlineMusics ->
            val currentAudio = activityViewModel.currentSelectedAudio.value
            if (currentAudio is OnlineSong) {
                val song = onlineMusics.firstOrNull { it == currentAudio } ?: return@observe
                if (song.status == 2) {
                    binding.btnUse.visible()
                    binding.btnDownload.gone()
                    updateCurrentSongSelected(song)
                } else {
                    binding.btnUse.gone()
                    binding.btnDownload.visible()
                }
            }
        }


        // The player reports a position that is converted with toInt. The selection's type picks
        // the update path, and an OnlineSong keeps that path even after it resolves to a local
        // file.
        exoPlayerWrapper.progress.observe(this) { currentTime ->
            val currentAudio = activityViewModel.currentSelectedAudio.value
            if(currentAudio is OnlineSong){
                setOnlineDurationChanged(currentTime.toInt(), currentAudio)
            }else if(currentAudio is Audio){
                setOfflineDurationChanged(currentTime.toInt(), currentAudio.duration)
            }

        }
        // PAUSE and PLAYING also mirror the play state into the view model for other observers.
        // Preparing, idle and buffering show the spinner until STATE_READY hides it. Other states
        // change nothing.
        exoPlayerWrapper.state.observe(this) { state ->
            when (state) {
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
                PlayerState.PREPARING,
                PlayerState.STATE_IDLE,
                PlayerState.STATE_BUFFERING -> {
                    binding.progressBar.visible()
                    binding.ivTogglePlay.gone()
                }
                else -> {}
            }
        }
    }

    /**
     * Stops the preview when the fragment leaves the foreground. Resuming does not restart
     * playback.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("ExoPlayerWrapper on pause from bottom play audio fragment")
        exoPlayerWrapper.pause()
    }

    /**
     * Called by the waveform seekbar. The time label is updated only when the selection is a local
     * Audio, but the player seeks in every case.
     */
    override fun onProcessChanged(process: Int) {
        val currentAudio = activityViewModel.currentSelectedAudio.value
        if(currentAudio != null && currentAudio is Audio){
            setOfflineDurationChanged(process, currentAudio.duration)
        }
        exoPlayerWrapper.seekTo(process)

    }

    /**
     * The user unlocked the song from the dialog, so the download runs without a second VIP check.
     */
    override fun onUnlockFromUser() {
        startDownload(true)
    }

    override fun onUnlockVip() {
        VIPActivity.start(requireContext())
    }

    /**
     * Pauses playback before the base class releases its own resources.
     */
    override fun release() {
        exoPlayerWrapper.pause()
        super.release()
    }
}
