/*
 * Shows a list of audios from the fragment-scoped MyMusicViewModel and sends picks to the
 * activity-scoped SelectMusicViewModel. initConfig builds the adapter, and initObserver ties
 * LiveData to the loading, list and empty views and to the play state. onResume shows the
 * long-press hint and reapplies the current selection to the adapter. release cancels the pending
 * hint-hiding task, and a bottom-player close event clears the adapter's selection.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_offline

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.FragmentMyMusicBinding
import com.norderel.addmusictovideo.event.BottomPlayCloseEvent
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.page_select.adapter.AudioAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.InformationDialog
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class MyMusicFragment : BaseFragment<FragmentMyMusicBinding>() {


    private var handler: Handler? = null

    override fun bindingView(): FragmentMyMusicBinding {
        return FragmentMyMusicBinding.inflate(layoutInflater)
    }

    override val hasEventBus: Boolean
        get() = true

    private var audioAdapter: AudioAdapter? = null

    private val viewModel: MyMusicViewModel by viewModels()

    @Inject
    lateinit var sharedPref: SharedPref

    /**
     * Shared with the host activity, so selection and play state outlive this fragment and are
     * seen by the activity's other fragments.
     */
    private val activityViewModel: SelectMusicViewModel by activityViewModels()

    override fun initConfig() {
        super.initConfig()

        // The first callback passes the chosen audio to the shared view model; the second opens
        // InformationDialog for that audio through the parent fragment manager.
        audioAdapter = AudioAdapter({ audio ->

            activityViewModel.selectAudio(audio)

        }, { audio ->
            InformationDialog.show(audio, parentFragmentManager)

        })

        binding.rcvListMusic.adapter = audioAdapter
    }

    private fun showTutorial() {
        // The hint shows only when this check passes for the key, and
        // longPressDetailTutorialShowed is then called to record the showing.
        if (sharedPref.isLongAfterOneDay("long_press_to_view_detail")) {
            binding.tvLongPressToPreview.visible()
            sharedPref.longPressDetailTutorialShowed()

            // Hide the long-press hint again after five seconds, once the fragment is resumed
            if (handler == null) handler = Handler(Looper.getMainLooper())
            handler?.postDelayed({
                // If the 5000 ms delay ends while the fragment is paused, the hide waits until it
                // resumes.
                lifecycleScope.launchWhenResumed {
                    binding.tvLongPressToPreview.gone()
                }

            }, 5000)
        } else {
            binding.tvLongPressToPreview.gone()
        }
    }

    override fun initObserver() {
        super.initObserver()

        activityViewModel.playState.observe(this, Observer {
            Timber.d("audioIsPlaying frag: $it")
            audioAdapter?.audioIsPlaying(it)

        })

        viewModel.isLoading().observe(this, Observer {
            if (it) {
                binding.layoutLoading.visible()
            } else {
                binding.layoutLoading.gone()
            }
        })

        viewModel.audios.observe(this, Observer {
            // On an empty list the adapter keeps its old items; only the list and empty-state
            // views are swapped.
            if (it.size > 0) {
                audioAdapter?.set(it)
                binding.rcvListMusic.visible()
                binding.layoutNoVideo.gone()
            } else {
                binding.rcvListMusic.gone()
                binding.layoutNoVideo.visible()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        showTutorial()
        // Null means nothing is selected, and the adapter is left as it is.
        val playable = activityViewModel.currentSelectedAudio.value

        if (playable != null) {
            audioAdapter?.updatePlayingState(playable)
        }

    }


    override fun release() {
        // A null token removes every pending callback, so the delayed hide cannot run after
        // release.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.release()
    }

    /**
     * MAIN delivery runs this on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomPlayClose(bottomPlayCloseEvent: BottomPlayCloseEvent) {
        audioAdapter?.unSelect()
    }

}
