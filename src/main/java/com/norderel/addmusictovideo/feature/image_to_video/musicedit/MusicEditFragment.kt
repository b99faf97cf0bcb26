/*
 * Shows and edits the pending audio for the image-to-video preview, working on a view model shared
 * with the host activity. Change opens the music picker with the host's result launcher. Cut opens
 * the cutter on the pending audio. Each new pending value redraws the name, duration and playing
 * time. Done raises the change flag only when the pending audio differs from the committed one,
 * and both Done and Close leave through back navigation.
 */
package com.norderel.addmusictovideo.feature.image_to_video.musicedit

import androidx.fragment.app.activityViewModels
import com.norderel.addmusictovideo.base.BaseBindingFragment
import com.norderel.addmusictovideo.databinding.FragmentMusicEditBinding
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_select.SelectMusicActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioActivity
import com.norderel.addmusictovideo.feature.image_to_video.preview.QuaveRioViewModel
import com.norderel.addmusictovideo.model.Audio
import com.norderel.addmusictovideo.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edits the pending audio in the activity-scoped QuaveRioViewModel and only marks the change
 * as committed when Done is pressed.
 */
@AndroidEntryPoint
class MusicEditFragment : BaseBindingFragment<FragmentMusicEditBinding>() {
    /**
     * Scoped to the activity, so the pending audio and the committed audio persist across this
     * fragment and its host.
     */
    private val activityViewModel: QuaveRioViewModel by activityViewModels()

    companion object {
        // Passed to the cutter as the mode when cutting from this screen.
        const val EDIT_CUT = 1
        fun newInstance(): MusicEditFragment {
            return MusicEditFragment()
        }
    }

    override fun bindingView(): FragmentMusicEditBinding {
        return FragmentMusicEditBinding.inflate(layoutInflater)
    }

    /**
     * The cast throws if this fragment is hosted by any activity other than QuaveRioActivity.
     */
    private val parentActivity: QuaveRioActivity by lazy { lifecycleActivity as QuaveRioActivity }

    override fun initConfig() {
        super.initConfig()
    }
    override fun initListener() {
        super.initListener()
        // The picker's result goes to the host activity's launcher, not to this fragment.
        binding.lnChange.setOnClickListener {
            SelectMusicActivity.start(
                requireActivity(),
                parentActivity.changeAudioLauncher
            )
        }
        binding.lnCut.setOnClickListener {
            // Does nothing while no pending audio has been set yet.
            activityViewModel.audioTemp.value?.let { it1 ->
                CutAudioActivity.start(
                    requireActivity(),
                    it1, EDIT_CUT
                )
            }
        }
        binding.frClose.setOnClickListener { requireActivity().onBackPressed() }
        binding.frDone.setOnClickListener {
            // Choosing the same audio again, or pressing Close, leaves changeMusic untouched, so
            // only a real difference counts as a committed change.
            if(activityViewModel.audioTemp.value != activityViewModel.audio){
                activityViewModel.changeMusic = true
            }
            requireActivity().onBackPressed()
        }
    }
    override fun initObserver() {
        super.initObserver()
        // Uses the fragment as lifecycle owner, so each new pending value redraws the fields while
        // the fragment is active.
        activityViewModel.audioTemp.observe(this) {
            loadData(it)
        }
    }
    private fun loadData(data: Audio) {
        binding.tvNameInput.setText(data.name)
        binding.tvDurationInput.text =
            StringUtils.getDurationDisplayFromMillis(data.duration)
        // A newly picked audio shows its full length as the playing time, while the committed
        // audio shows the view model's maximum playing time.
        if (data != activityViewModel.audio) {
            binding.tvTimeInput.text =
                StringUtils.getDurationDisplayFromMillis(data.duration)
        } else {
            // Playing time is capped at the current audio's duration
            binding.tvTimeInput.text =
                activityViewModel.maximumPlayingTime.value?.run {
                    // For example, a maximum of 90000 ms against a 60000 ms audio displays 60000
                    // ms. A null maximum falls back to the audio's own duration.
                    if (this > activityViewModel.audio.duration) {
                        StringUtils.getDurationDisplayFromMillis(activityViewModel.audio.duration)
                    } else {
                        StringUtils.getDurationDisplayFromMillis(this)
                    }
                } ?: StringUtils.getDurationDisplayFromMillis(data.duration)
        }
    }
}
