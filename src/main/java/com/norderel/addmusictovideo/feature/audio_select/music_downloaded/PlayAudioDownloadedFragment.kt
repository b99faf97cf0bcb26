/*
 * Previews a downloaded audio picked in the activity-shared DownloadedViewModel, plays it through
 * the injected ExoPlayerWrapper and passes it on to another screen when the user taps use. Each
 * new value of currentSelectedAudio goes through updateCurrentSongSelected to
 * offLineMusicSelected. That method fills the views, prepares and starts playback, and loads a
 * waveform off the main thread. Player progress and state LiveData then drive the seekbar, the
 * time label and the toggle button. This fragment is registered as the seekbar's listener, and
 * onProcessChanged seeks the player. Playback is paused in onPause and in release.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseActivity
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.FragmentDownloadedPlayAudioBinding
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.extension.checkAudioSafe
import com.norderel.addmusictovideo.extension.getDurationDisplayFromMillis
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.showDialog
import com.norderel.addmusictovideo.extension.toastMsg
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.common.ErrorFileDialog
import com.norderel.addmusictovideo.feature.engine.cutter.AudioPreviewListener
import com.norderel.addmusictovideo.feature.engine.cutter.CheapSoundFile
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.main.ui.MainActivity
import com.norderel.addmusictovideo.feature.video_edit.ui.EditVideoActivity
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.model.Playable
import com.norderel.addmusictovideo.provider.LocalAudioProvider
import com.norderel.addmusictovideo.util.setClipboard
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlayAudioDownloadedFragment :
    BasePlayAudioFragment<FragmentDownloadedPlayAudioBinding>(), AudioPreviewListener {

    companion object {
        const val TAG = "PlayAudioDownloadedFragment"
        /**
         * Takes no arguments; the selected audio, video and image are read from the
         * activity-scoped ViewModel instead.
         */
        fun newInstance(): PlayAudioDownloadedFragment {
            val fragment = PlayAudioDownloadedFragment()
            return fragment
        }
    }

    @Inject
    lateinit var exoPlayerWrapper: ExoPlayerWrapper

    @Inject
    lateinit var localAudioProvider: LocalAudioProvider

    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Scoped to the host activity, so currentSelectedAudio, video and image are shared with the
     * other fragments of that activity.
     */
    private val activityViewModel: DownloadedViewModel by activityViewModels()

    /**
     * override
     */
    override fun bindingView(): FragmentDownloadedPlayAudioBinding {
        return FragmentDownloadedPlayAudioBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()
        binding.btnCopy.setOnClickListener {
            requireContext().setClipboard(binding.tvDes.text.toString())
        }

        binding.btnToggle.setOnClickListener {
            exoPlayerWrapper.togglePlay()
        }

        binding.btnUse.setOnClickListener {
            // With no audio selected yet, the tap does nothing.
            activityViewModel.currentSelectedAudio.value?.let { audio ->
                use(audio)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        activityViewModel.currentSelectedAudio.observe(viewLifecycleOwner) { audioSelected ->
            updateCurrentSongSelected(audioSelected)
        }

        // Each progress tick moves the seekbar and rewrites the elapsed/total label; ticks are
        // ignored while no audio is selected.
        exoPlayerWrapper.progress.observe(this) { duration ->
            activityViewModel.currentSelectedAudio.value?.let { audio ->
                setOfflineDurationChanged(duration.toInt(), audio.duration)
            }
        }

        // PLAYING and PAUSE only flip the toggle's selected state. The loading states swap the
        // play icon for the progress bar until STATE_READY. Any other state leaves the views
        // unchanged.
        exoPlayerWrapper.state.observe(this) { playerState ->
            when (playerState) {
                PlayerState.PLAYING -> {
                    binding.btnToggle.isSelected = true
                }
                PlayerState.PAUSE -> {
                    binding.btnToggle.isSelected = false
                }
                PlayerState.PREPARING, PlayerState.STATE_IDLE, PlayerState.STATE_BUFFERING -> {
                    binding.progressBar.visible()
                    binding.ivTogglePlay.gone()
                }
                PlayerState.STATE_READY -> {
                    binding.progressBar.gone()
                    binding.ivTogglePlay.visible()
                }
                else -> {

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayerWrapper.pause()
    }

    /**
     * Updates the label and seekbar to the chosen position before the player is seeked there, so
     * the UI does not wait for the next progress tick.
     */
    override fun onProcessChanged(process: Int) {
        activityViewModel.currentSelectedAudio.value?.let { audio ->
            setOfflineDurationChanged(process, audio.duration)
        }
        exoPlayerWrapper.seekTo(process)
    }

    override fun release() {
        // Pauses before the base release runs.
        exoPlayerWrapper.pause()
        super.release()
    }
    /**
     * private method
     */

    private fun updateCurrentSongSelected(selectedAudio: Playable) {
        // Only Audio selections are handled; any other Playable leaves the screen as it was.
        when (selectedAudio) {
            is Audio -> {
                offLineMusicSelected(selectedAudio)
            }
        }
    }

    private fun offLineMusicSelected(audio: Audio) {
        showOrHideDescription(audio.description)
        binding.tvName.text = audio.name
        val audioDuration = getDurationDisplayFromMillis(audio.duration)
        binding.tvDuration.text = audioDuration
        // The label starts at an elapsed time of 0 against the full length. Both values go through
        // the same formatter used by setOfflineDurationChanged.
        val durationAudio =
            getString(
                R.string.duration_change, getDurationDisplayFromMillis(0),
                audioDuration
            )
        binding.tvTime.text = durationAudio

        // thumb
        Glide.with(requireContext()).load(audio.image).error(R.drawable.ic_music).into(binding.ivThumb)

        // vip
        if (audio.isVip) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        // Every new selection re-prepares the player and starts playing immediately.
        exoPlayerWrapper.prepare(audio.uri)
        exoPlayerWrapper.play()
        // cut audio
        binding.audioPreviewSeekbar.setCutterListener(this)
        // The seekbar gets its duration now; the waveform arrives later from createCheapSoundFile,
        // possibly never.
        binding.audioPreviewSeekbar.setDuration(audio.duration)
        createCheapSoundFile(audio)
    }

    private fun createCheapSoundFile(audio: Audio) {
        // The safety check and the file parse run on the IO dispatcher. View changes for the
        // waveform are posted back to Main. A file that fails checkAudioSafe shows ErrorFileDialog
        // and gets no waveform.
        lifecycleScope.launch(Dispatchers.IO) {
            checkAudioSafe(audio) { isSafeFile ->
                if (isSafeFile) {
                    val cheapSoundFile = CheapSoundFile.create(audio.url, null)
                    lifecycleScope.launch(Dispatchers.Main) {
                        // A null result means no waveform could be built, so the cannot-load text
                        // replaces the seekbar card.
                        if (cheapSoundFile != null) {
                            binding.audioPreviewSeekbar.setSoundFile(cheapSoundFile)
                            binding.tvCannotLoadWave.gone()
                            binding.cvSeekBar.visible()
                        } else {
                            binding.tvCannotLoadWave.visible()
                            binding.cvSeekBar.gone()
                        }
                    }
                } else {
                    val dialog = ErrorFileDialog()
                    showDialog(dialog)
                }
            }
        }
    }

    /**
     * Shared by the progress observer and onProcessChanged; currentProcess and totalDuration are
     * formatted the same way as the initial label.
     */
    private fun setOfflineDurationChanged(currentProcess: Int, totalDuration: Int) {
        binding.audioPreviewSeekbar.setProgress(currentProcess)

        val duration = getString(
            R.string.duration_change, getDurationDisplayFromMillis(currentProcess),
            getDurationDisplayFromMillis(totalDuration)
        )
        binding.tvTime.text = duration
    }

    private fun showOrHideDescription(des: String?) {
        // TextUtils.isEmpty is true for both null and empty text, so the non-null assertion below
        // only runs on real text.
        if (!TextUtils.isEmpty(des)) {
            binding.layoutFeatureInfo.visible()
            binding.tvDes.text = des!!
            Timber.d("des_of_song 0: $des")
        } else {
            Timber.d("des_of_song 1: $des")
            binding.layoutFeatureInfo.gone()
        }
    }

    private fun use(audio: Audio) {
        Timber.d("user: $audio")
        // The mode comes from the host activity's intent extra, defaulting to 0 when absent. The
        // cast requires the host to be a BaseActivity.
        val selectMode = (lifecycleActivity as BaseActivity<*>).intent.getIntExtra("extra_select_for", 0)
        Timber.d("selectMode: $selectMode")
        when (selectMode) {
            // Mode 0 opens the editor only if the ViewModel holds a video whose file still exists
            // on disk. Otherwise it shows a toast and goes to MainActivity.
            0 -> {
                val video = activityViewModel.video
                if (video?.let { File(it.url).exists() } == true) {
                    EditVideoActivity.start(requireContext(), audio, video)
                } else {
                    toastMsg(R.string.no_file)
                    MainActivity.startActivity(requireContext())
                }
            }
            // Mode 3 returns the audio to the calling activity as an OK result and closes this
            // screen.
            3 -> {
                val intent = SelectMusicActivity.newIntentForMix(audio)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            1 -> {
                // Mode 1 opens the cutter only once App reports the cut-audio library ready; until
                // then a short toast asks the user to wait.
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
            4 -> {
                // Mode 4 starts the image-to-video preview; with no image in the ViewModel,
                // nothing happens.
                activityViewModel.image?.let { image ->
                    QuaveRioActivity.start(requireContext(), image, audio)
                }
            }

            else -> {

            }
        }
    }
}
