/*
 * Shows a full-screen dialog that lets the user unlock an effect either by watching a rewarded ad
 * or by choosing VIP. newInstance stores the effect in the arguments, and initConfig reads it back
 * to label the dialog. The watch-ad button hands this dialog to RewardHelper as its
 * OnRewardAdCallback, so progress comes back through the callback overrides. Those overrides swap
 * the content and loading layouts, toggle cancelability, and on dismissal report the reward to the
 * listener resolved in onAttach.
 */
package com.norderel.addmusictovideo.feature.audio_cut.dialog

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.rewarded.RewardItem
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.ads.reward.OnRewardAdCallback
import com.norderel.addmusictovideo.ads.reward.RewardHelper
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogUnlockForFreeBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.libs.EffectPreset
import timber.log.Timber

class UnlockForFreeDialog : BaseDialogFragment<DialogUnlockForFreeBinding>(), OnRewardAdCallback {
    var unlockForFreeListener: UnlockForFreeListener? = null

    interface UnlockForFreeListener {
        fun onUnlockedFromUser()
        fun onUnlockVip()
    }

    override fun bindingView(): DialogUnlockForFreeBinding {
        return DialogUnlockForFreeBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
        super.initConfig()
        (arguments?.getSerializable(ARG_EFFECT) as EffectPreset.Settings?)?.let {
            binding.tvEffectName.visible()
            binding.tvEffectName.text =
                getString(R.string.effect_name_selected, getString(it.stringId))
        }
    }

    override fun initListener() {
        super.initListener()
        binding.btnWatchAd.setOnClickListener {
            RewardHelper(requireActivity(), this).loadingAndShow()
        }
        binding.btnBecomeVip.setOnClickListener {
            unlockForFreeListener?.onUnlockVip()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun onAdDismissedFullScreenContent(isRewardItem: Boolean) {
        Timber.d("onAdDismissedFullScreenContent: $isRewardItem")
        // Ad callbacks can arrive while the full-screen ad still covers the app, so the toast and
        // dismiss wait until the fragment is resumed again.
        lifecycleScope.launchWhenResumed {
            if (isRewardItem) {
                unlockForFreeListener?.onUnlockedFromUser()
            } else {
                Toast.makeText(requireContext(), R.string.msg_please_watch_ads, Toast.LENGTH_SHORT).show()
            }
            // The dialog closes whether or not the reward was earned; only the listener call
            // depends on it.
            dismiss()
        }
    }

    override fun onAdFailedLoad() {
        lifecycleScope.launchWhenResumed {
            binding.layoutLoading.gone()
            binding.layoutContent.visible()
            // This undoes the lock set in onAdLoading, so the user can close the dialog after a
            // failed load.
            isCancelable = true
            Toast.makeText(requireContext(), R.string.ad_failed_load, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAdLoaded() {
    }

    override fun onAdLoading() {
        binding.layoutContent.gone()
        binding.layoutLoading.visible()
        // The dialog cannot be cancelled while the ad loads, and it stays locked until
        // onAdFailedLoad restores it or the dialog is dismissed.
        isCancelable = false
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity listens for unlock events, or else the parent fragment does.
        try {
            unlockForFreeListener = context as UnlockForFreeListener
        } catch (e: Exception) {
            try {
                // If neither the context nor the parent fragment implements the interface, the
                // listener stays null and the safe calls make the unlock and VIP events do
                // nothing.
                unlockForFreeListener = requireParentFragment() as UnlockForFreeListener
            } catch (e: Exception) {
                Timber.e(e)
            }
            Timber.e(e)
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    companion object {
        private const val ARG_EFFECT = "effect"

        /**
         * The effect goes into the arguments bundle so that initConfig can read it back with
         * getSerializable.
         */
        fun newInstance(effect: EffectPreset.Settings): UnlockForFreeDialog {
            val unlockForFreeDialog = UnlockForFreeDialog()
            unlockForFreeDialog.arguments = bundleOf(ARG_EFFECT to effect)
            return unlockForFreeDialog
        }
    }
}
