/*
 * Shows the device's local audio list for the host activity's music picker, sending taps on items
 * to the shared SelectMusicViewModel and opening an info dialog for an item on request. Loading,
 * success and error results from the view model switch between a loading overlay, an error
 * overlay, the list and an empty view. Play state from the view model and pauses from the injected
 * player are passed to the adapter, and an EventBus event clears its selection. The adapter is
 * built in initConfig, so it must exist before observers, events or onPause reach it.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page

import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.common.Error
import com.norderel.addmusictovideo.common.Loading
import com.norderel.addmusictovideo.common.Success
import com.norderel.addmusictovideo.databinding.FragmentAllAudioBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper
import com.norderel.addmusictovideo.exo.PlayerState
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.InformationDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class AudiosFragment : Hilt_AudiosFragment() {
    /**
     * Scoped to the activity, so selections and the loaded list are shared with whatever else uses
     * this view model in the same activity.
     */
    private val activityViewModel by activityViewModels<SelectMusicViewModel>()
    /**
     * Accessing this before initConfig has run throws UninitializedPropertyAccessException.
     */
    private lateinit var audioAdapter : AudioAdapter

    @Inject
    lateinit var exoPlayer: ExoPlayerWrapper
    /**
     * Set to true because onBottomPlayClose depends on this fragment being subscribed to EventBus.
     */
    override val hasEventBus: Boolean
        get() = true

    override fun bindingView(): FragmentAllAudioBinding {
        return FragmentAllAudioBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        audioAdapter = AudioAdapter(
            {
                // Mode 2 selects audio for merging
                if (activityViewModel.currentSelectMode == 2) {
                    activityViewModel.selectMergeAudio(it)
                } else {
                    activityViewModel.selectAudio(it)
                }
            },
            {
                InformationDialog.show(it, parentFragmentManager)
            }
        )
        // The mode is read only once, so later changes to currentSelectMode reach the adapter only
        // when this fragment sets up again.
        audioAdapter.setMode(activityViewModel.currentSelectMode, exoPlayer)
        binding.rcvListMusic.adapter = audioAdapter
    }

    override fun initObserver() {
        super.initObserver()

        activityViewModel.playState.observe(viewLifecycleOwner) {
            audioAdapter.audioIsPlaying(it)
        }

        // A Success with null data changes nothing, so the loading overlay stays visible.
        activityViewModel.localAudios.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    it.data
                    binding.layoutLoading.root.visible()
                    binding.layoutError.root.gone()
                }

                is Success -> {
                    val data = it.data
                    if (data != null) {
                        binding.layoutLoading.root.gone()
                        binding.layoutError.root.gone()

                        // An empty list does not clear the adapter; its old rows are hidden behind
                        // the no-data view.
                        if (data.isNotEmpty()) {
                            audioAdapter.set(data)
                            binding.rcvListMusic.visible()
                            binding.layoutNoData.gone()
                        } else {
                            binding.rcvListMusic.gone()
                            binding.layoutNoData.visible()
                        }
                    }
                }

                is Error -> {
                    it.ex
                    binding.layoutLoading.root.gone()
                    binding.layoutError.root.visible()
                }
            }
        }

        // Only PAUSE is acted on; other player states leave the adapter unchanged.
        exoPlayer.state.observe(viewLifecycleOwner) {
            if (it == PlayerState.PAUSE) {
                audioAdapter.setPause()
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
        audioAdapter.unSelect()
    }

    override fun onPause() {
        super.onPause()
        // Calls the same adapter method as a player PAUSE, so leaving the screen also puts the
        // list into its paused state.
        audioAdapter.setPause()
    }
}
