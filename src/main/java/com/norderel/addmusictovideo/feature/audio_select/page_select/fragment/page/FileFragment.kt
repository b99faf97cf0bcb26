/*
 * Lets the user browse device storage folder by folder and pick an audio file, keeping a list of
 * visited paths for back navigation. Tapping a folder adds its path, shows the back button and
 * asks the shared activity view model to load it. The listing comes back through the view model's
 * file LiveData and goes to the adapter in setData. Tapping a file resolves it to an audio item
 * through the view model, and playback state from the view model and the injected player keeps the
 * adapter's play display current.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import android.os.Environment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.norderel.addmusictovideo.databinding.FragmentFilesBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.invisible
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioFileAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.ErrorDialog
import com.norderel.addmusictovideo.model.DirData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FileFragment : BaseFragment<FragmentFilesBinding>() {
    private lateinit var audioFileAdapter: AudioFileAdapter
    @Inject
    lateinit var exoPlayer: ExoPlayerWrapper
    private val activityViewModel by activityViewModels<SelectMusicViewModel>()
    // Directory navigation history; the first entry is the storage root
    private val hisPaths = arrayListOf<String>()
    override val hasEventBus: Boolean = true

    override fun bindingView(): FragmentFilesBinding = FragmentFilesBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // The back handler depends on this root entry: saveBackTabHis never removes the last
        // remaining entry, so the list is never empty when it is indexed.
        hisPaths.add(Environment.getExternalStorageDirectory().absolutePath)
        binding.tvPath.text = hisPaths[0]
        binding.btnBackDir.gone()
        initListFile()
    }

    override fun initListener() {
        super.initListener()
        binding.btnBackDir.setOnClickListener {
            // After a pop, the new last entry is the parent. For example, history [root,
            // root/Music, root/Music/A] becomes [root, root/Music], so root/Music is shown and
            // loaded. The button hides once only the root is left.
            if (saveBackTabHis()) {
                val path = hisPaths[hisPaths.size - 1]
                if (hisPaths.size - 1 == 0) {
                    binding.btnBackDir.gone()
                }
                // Playback is paused before the list is replaced with the parent folder's
                // contents.
                audioFileAdapter.setPause()
                binding.tvPath.text = path
                activityViewModel.loadFile(path)
            }
        }
    }

    private fun initListFile() {
        audioFileAdapter = AudioFileAdapter(
            onItemClickByDir = {
                val path = it.dirUrl
                if (path != null) {
                    hisPaths.add(path)
                    binding.btnBackDir.visible()
                    activityViewModel.loadFile(path)
                    binding.tvPath.text = path
                }
            }, onItemClick = {
                viewLifecycleOwner.lifecycleScope.launch {
                    val pathFile = it.fileUrl
                    // A file entry with no path cannot be resolved to an audio item, so an error
                    // dialog is shown instead.
                    if (pathFile == null) {
                        val dialog = ErrorDialog()
                        dialog.show(requireActivity().supportFragmentManager, "ErrorDialog")
                    } else {
                        val item = activityViewModel.queryAudioFormPath(pathFile)
                        // When the lookup finds no item, the tap does nothing.
                        if (item != null) {
                            // Mode 2 selects the item as merge audio; every other mode uses the
                            // plain selection.
                            if (activityViewModel.currentSelectMode == 2) {
                                activityViewModel.selectMergeAudio(item)
                            } else {
                                activityViewModel.selectAudio(item)
                            }
                        }
                    }
                }
            }
        )
        // The select mode is read once here, when the adapter is built.
        audioFileAdapter.setMode(activityViewModel.currentSelectMode, exoPlayer)
        binding.rvDirs.adapter = audioFileAdapter
    }

    // Drops the current directory from the history if there is a parent to go back to
    private fun saveBackTabHis(): Boolean {
        if (hisPaths.size > 1) {
            hisPaths.removeAt(hisPaths.size - 1)
            return true
        }
        return false
    }

    /**
     * A null list shows the no-file message. A non-null list whose adapter ends up empty shows the
     * no-audio message. The loading view is hidden in every case.
     */
    private fun setData(data: ArrayList<DirData>?) {
        binding.layoutLoading.root.gone()
        if (data != null) {
            binding.tvNoFile.gone()
            audioFileAdapter.addData(data)
            // This checks the adapter's count after addData, not the size of the incoming list.
            if (audioFileAdapter.itemCount == 0) {
                binding.tvNoAudio.visible()
                binding.rvDirs.invisible()
            } else {
                binding.tvNoAudio.invisible()
                binding.rvDirs.visible()
            }
        } else {
            binding.tvNoFile.visible()
            binding.rvDirs.invisible()
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.playState.observe(viewLifecycleOwner) {
            audioFileAdapter.audioIsPlaying(it)
        }
        activityViewModel.file.observe(viewLifecycleOwner) {
            setData(it)
        }
        // Only the PAUSE state reaches the adapter; the player's other states are ignored here.
        exoPlayer.state.observe(viewLifecycleOwner) {
            if (it == PlayerState.PAUSE) {
                audioFileAdapter.setPause()
            }
        }
    }

    /**
     * This is delivered on the main thread because it changes the adapter. It is received only
     * while the base class registers the fragment, as hasEventBus is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
        audioFileAdapter.unSelect()
    }

    /**
     * This pauses the adapter's playback display whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        audioFileAdapter.setPause()
    }
}
