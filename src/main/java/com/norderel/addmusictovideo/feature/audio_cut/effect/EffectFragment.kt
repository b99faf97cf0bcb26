/*
 * Lets the user pick an audio effect from a list and confirm or cancel it. Each tapped preset goes
 * to the host CutAudioActivity's effectChanged and is kept as the pending choice in a
 * fragment-scoped view model. Confirming sends that choice to the activity's saveEffect, gated by
 * VIP status. The activity-scoped view model supplies the starting effect and holds an
 * effectPreview flag, which is set in initConfig and cleared in release.
 */
package com.norderel.addmusictovideo.feature.audio_cut.effect

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norderel.addmusictovideo.base.BaseFragment
import com.norderel.addmusictovideo.cache.SharedPref
import com.norderel.addmusictovideo.databinding.FragmentEffectBinding
import com.norderel.addmusictovideo.feature.audio_cut.CutAudioActivity
import com.norderel.addmusictovideo.feature.audio_cut.dialog.UnlockForFreeDialog
import com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel
import com.norderel.addmusictovideo.feature.vip.VIPActivity
import com.norderel.addmusictovideo.libs.EffectPreset

class EffectFragment : BaseFragment<FragmentEffectBinding>(), UnlockForFreeDialog.UnlockForFreeListener {
    companion object {
        const val TAG = "EffectFragment"
        fun newInstance() = EffectFragment()
    }

    private val effectViewModel by viewModels<EffectViewModel>()
    private val activityViewModel by activityViewModels<CutAudioViewModel>()

    private lateinit var effectAdapter: EffectAdapter
    private lateinit var sharedPref: SharedPref

    override fun bindingView(): FragmentEffectBinding = FragmentEffectBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()
        // Stays true from setup until release resets it.
        activityViewModel.effectPreview = true
        sharedPref = SharedPref(requireContext())
        // Seeds the pending choice with the activity's current effect, so confirming without
        // tapping anything saves that same preset.
        effectViewModel.effect = activityViewModel.effect
        effectAdapter = EffectAdapter(sharedPref) {
            (requireActivity() as CutAudioActivity).effectChanged(it)
            effectViewModel.effect = it
        }
        effectAdapter.updatePos(activityViewModel.effect)
        binding.rvEffect.adapter = effectAdapter
    }

    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnClickListener {
            // Clears the pending choice so cancelling does not carry the preview forward.
            effectViewModel.effect = EffectPreset.NORMAL
            requireActivity().onBackPressed()
        }
        binding.btnCheck.setOnClickListener {
            // VIP effects need a VIP account or a free unlock first
            if (effectViewModel.effect.isVip()) {
                // A VIP preset with no VIP account opens the unlock dialog instead of saving; the
                // unlock paths are handled in onUnlockVip and onUnlockedFromUser.
                if (!sharedPref.isVip()) {
                    UnlockForFreeDialog.newInstance(effectViewModel.effect)
                        .show(childFragmentManager, UnlockForFreeDialog::class.simpleName)
                } else {
                    saveEffect()
                }
            } else {
                saveEffect()
            }
        }
        binding.btnWarning.setOnClickListener {
            EffectNoticesDialog.show(childFragmentManager)
        }
    }

    override fun onUnlockVip() {
        VIPActivity.start(requireContext())
    }

    override fun onUnlockedFromUser() {
        // Records the unlock in SharedPref under the effect's localized name. It then refreshes
        // every row, since the adapter reads SharedPref, and saves the choice.
        sharedPref.effectUnlockFromUser(getString(effectViewModel.effect.stringId))
        effectAdapter.notifyDataSetChanged()
        saveEffect()
    }

    private fun saveEffect() {
        (requireActivity() as CutAudioActivity).saveEffect(effectViewModel.effect)
        // Resets the choice only after it has been handed to the activity.
        effectViewModel.effect = EffectPreset.NORMAL
        requireActivity().onBackPressed()
    }

    override fun release() {
        super.release()
        activityViewModel.effectPreview = false
    }

}
