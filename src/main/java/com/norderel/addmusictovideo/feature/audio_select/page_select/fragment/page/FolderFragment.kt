/*
 * Lists the audio folders from the activity-shared select-music view model, and tapping a folder
 * swaps that list for the folder's tracks under a back row and a name header. The back row
 * reverses the swap. Tapping a track either opens an error dialog for a missing file or hands the
 * track to the view model. Play state from the view model, pause state from the injected player,
 * the fragment's onPause and a bottom-player close event all reach the track adapter, so its marks
 * follow the shared player.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.databinding.FragmentFoldersBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioAdapter
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioFolderAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.ErrorDialog
import com.norderel.addmusictovideo.feature.common.InformationDialog
import com.norderel.addmusictovideo.model.AudioFolder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FolderFragment : AppBaseFragment<FragmentFoldersBinding>() {
    /**
     * Turned on because onBottomPlayClose below subscribes to BottomPlayCloseEvent.
     */
    override val hasEventBus = true
    private lateinit var audioFolderAdapter: AudioFolderAdapter
    /**
     * Nullable until initAudioAdapter runs, and every use goes through ?., so calls made before
     * then do nothing.
     */
    private var audioAdapter: AudioAdapter? = null

    @Inject
    lateinit var exoPlayer: ExoPlayerWrapper
    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    private fun initAudioAdapter() {
        audioAdapter = AudioAdapter(onClickListener = { audio ->
            when {
                // A track whose file is no longer on disk only shows the error dialog, on the
                // activity's fragment manager, and is never selected.
                !File(audio.url).exists() -> {
                    val errorDialog = ErrorDialog()
                    errorDialog.show(requireActivity().supportFragmentManager, "ErrorDialog")
                }

                else -> {
                    // Mode 2 sends the track to merge selection, and every other mode uses plain
                    // selection. The mode is read on each tap.
                    if (activityViewModel.getCurrentSelectMode() == 2) {
                        activityViewModel.selectMergeAudio(audio)
                    } else {
                        activityViewModel.selectAudio(audio)
                    }
                }
            }
        }, onShowInfoListener = { audio ->
            InformationDialog.show(audio, parentFragmentManager)
        }).apply {
            // The mode is read once, when the adapter is built, together with the injected player.
            // A later mode change is not passed to the adapter here.
            setMode(activityViewModel.getCurrentSelectMode(), exoPlayer)
        }
        binding.rcvListMusic.adapter = audioAdapter
    }

    private fun initFolderAdapter() {
        audioFolderAdapter = AudioFolderAdapter { folder ->
            binding.rvFolders.gone()
            binding.tvFolderName.text = folder.name
            // The tracks are loaded before the visibility switch, so the list already holds this
            // folder's tracks when it is shown.
            audioAdapter?.set(folder.audios)
            // An empty folder shows the no-audio text with the back row and folder name; the track
            // list stays hidden.
            when (folder.audios.size) {
                0 -> {
                    binding.tvNoAudio.visible()
                    binding.rcvListMusic.gone()
                    binding.layoutPreviousFolder.visible()
                    binding.layoutFolderName.visible()
                }

                else -> {
                    binding.rcvListMusic.visible()
                    binding.layoutPreviousFolder.visible()
                    binding.layoutFolderName.visible()
                }
            }
        }
        binding.rvFolders.adapter = audioFolderAdapter
    }

    /**
     * A null list shows the no-folder text. For a non-null list, the adapter's item count after
     * addData, not the list's size, decides the outcome. For example, an empty list with nothing
     * added gives an item count of 0, which shows tvNoAudio instead of the folders.
     */
    private fun setData(data: ArrayList<AudioFolder>?) {
        binding.layoutLoading.root.gone()
        when (data) {
            null -> {
                binding.tvNoFolder.visible()
                binding.rvFolders.gone()
            }

            else -> {
                audioFolderAdapter.addData(data)
                if (audioFolderAdapter.itemCount == 0) {
                    binding.tvNoAudio.visible()
                    binding.rvFolders.gone()
                } else {
                    binding.tvNoAudio.gone()
                    binding.rvFolders.visible()
                }
            }
        }
    }

    override fun bindingView() = FragmentFoldersBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        initFolderAdapter()
        initAudioAdapter()
    }

    override fun initListener() {
        super.initListener()
        // Restores the folder list, hides every track view, and pauses the adapter so no track
        // stays marked as playing.
        binding.layoutPreviousFolder.setOnClickListener {
            binding.rvFolders.visible()
            binding.tvNoAudio.gone()
            binding.rcvListMusic.gone()
            binding.layoutPreviousFolder.gone()
            binding.layoutFolderName.gone()
            audioAdapter?.setPause()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Every observer is tied to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        activityViewModel.playState.observe(viewLifecycleOwner) {
            audioAdapter?.audioIsPlaying(it)
        }

        activityViewModel.audioFolders.observe(viewLifecycleOwner) {
            setData(it)
        }

        // Only PAUSE is acted on. Every other player state is ignored here.
        exoPlayer.state.observe(viewLifecycleOwner){
            when(it){
                PlayerState.PAUSE ->  audioAdapter?.setPause()
                else ->{}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
        // Closing the bottom player clears the selected track in the list.
        audioAdapter?.unSelect()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the track list's playing state.
        audioAdapter?.setPause()
    }

}
