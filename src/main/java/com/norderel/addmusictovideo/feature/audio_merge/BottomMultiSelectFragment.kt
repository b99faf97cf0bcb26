/*
 * Shows the audio picked in multi-select mode, fed by the activity-scoped SelectMusicViewModel, so
 * it shares selection state with other screens of the same activity. Each emission of
 * multiSelectAudio replaces the adapter contents and then refreshes the counter label and the
 * delete-or-empty toggle. Removing one item or clearing all goes back through the view model, and
 * the observer then redraws this view. If the observer fires before initConfig has built the
 * adapter, the null-safe calls skip that update.
 */
package com.norderel.addmusictovideo.feature.audio_merge

import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.databinding.FragmentBottomMutilSelectBinding
import com.norderel.addmusictovideo.extension.clearAll
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.feature.audio_select.adapter.AudioSelectedAdapter
import com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel
import com.norderel.addmusictovideo.feature.common.ConfirmWarningDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomMultiSelectFragment : BaseFragment<FragmentBottomMutilSelectBinding>() {

    companion object {
        const val TAG = "BottomMultiSelectFragment"

        fun newInstance() = BottomMultiSelectFragment()
    }

    private var audioSelectedAdapter: AudioSelectedAdapter? = null
    private val activityViewModel by activityViewModels<SelectMusicViewModel>()

    override fun bindingView() = FragmentBottomMutilSelectBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // The per-item removal callback edits the shared selection rather than the adapter, so the
        // row disappears when the observer pushes the new list.
        audioSelectedAdapter = AudioSelectedAdapter {
            activityViewModel.removeSelectedAudio(it)
        }
        binding.rvSelectedVideo.adapter = audioSelectedAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            btnDelete.setOnClickListener {
                ConfirmWarningDialog.createInstance(requireActivity(), ConfirmWarningDialog.Type.DESELECT_ALL)
                // The confirm callback empties the shared selection through clearAll, and the
                // observer turns that into an empty list.
                ConfirmWarningDialog.setConfirmRemoveListener {
                    activityViewModel.multiSelectAudio.clearAll()
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.multiSelectAudio.observe(this) {
            audioSelectedAdapter?.set(it)
            checkSelectedState()
        }
    }

    private fun checkSelectedState() {
        // Counts what the adapter holds after set. For example, 3 items fill select_audio_s with
        // "3" and show the delete button, while 0 hides that button and shows the empty message
        // instead.
        audioSelectedAdapter?.itemCount?.let {
            binding.tvSelectedAudio.text = getString(R.string.select_audio_s, it.toString())

            if (it > 0) {
                binding.btnDelete.visible()
                binding.tvEmpty.gone()
            } else {
                binding.btnDelete.gone()
                binding.tvEmpty.visible()
            }
        }

    }

}
