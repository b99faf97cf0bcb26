/*
 * Offers to unlock one online song by watching a rewarded ad. The song comes from the fragment
 * arguments set by newInstance, and its remote image is loaded into the dialog. The parent
 * fragment is cast to UnlockForFreeListener. Tapping the watch button hands this dialog to a
 * RewardHelper as its OnRewardAdCallback, and the ad callbacks then drive the dialog. Loading
 * swaps the content for a spinner and blocks cancelling. A failed load shows a toast and closes
 * the dialog. When the ad is closed, the listener is told about a reward if one was earned,
 * otherwise a toast asks the user to watch, and the dialog closes.
 */
package com.norderel.addmusictovideo.feature.audio_select.dialog

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.ads.rewarded.RewardItem
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.ads.reward.OnRewardAdCallback
import com.norderel.addmusictovideo.ads.reward.RewardHelper
import com.norderel.addmusictovideo.base.BaseDialogFragment
import com.norderel.addmusictovideo.databinding.DialogUnlockVipMusicBinding
import com.norderel.addmusictovideo.extension.gone
import com.norderel.addmusictovideo.extension.visible
import com.norderel.addmusictovideo.model.OnlineSong
import timber.log.Timber

class UnlockForSelectAudioDialog : BaseDialogFragment<DialogUnlockVipMusicBinding>(), OnRewardAdCallback {
    /**
     * Set in initConfig from the parent fragment; stays null when that lookup fails, and then the
     * unlock call is skipped.
     */
    var unlockForFreeListener: UnlockForFreeListener? = null
    private var onlineSong: OnlineSong? = null
    /**
     * Defaults to true; setFullScreen changes what isFullScreen() returns.
     */
    private var isFullScreen: Boolean = true


    companion object {
        private const val ARG_ONLINE_SONG = "online_song"
        fun newInstance(onlineSong: OnlineSong) = UnlockForSelectAudioDialog().apply {
            arguments = bundleOf(ARG_ONLINE_SONG to onlineSong)
        }
    }


    override fun bindingView(): DialogUnlockVipMusicBinding {
        return DialogUnlockVipMusicBinding.inflate(layoutInflater)
    }


    override fun initConfig() {
        super.initConfig()
        try {
            // requireParentFragment throws when there is no parent fragment, and the cast throws
            // when the parent does not implement the interface; both are caught and logged.
            unlockForFreeListener = requireParentFragment() as UnlockForFreeListener
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        // A missing argument gives null, and then no image is loaded.
        onlineSong = arguments?.getParcelable(ARG_ONLINE_SONG)
        onlineSong?.let { song ->
            Glide.with(requireContext()).load(song.remoteImageUrl).into(binding.ivImage)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            btnWatchAd.setOnClickListener {
                // Each click builds a new helper that reports back to this dialog.
                RewardHelper(requireActivity(), this@UnlockForSelectAudioDialog).loadingAndShow()
            }
            btnBecomeVip.setOnClickListener {
                // Intentionally does nothing
            }
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isFullScreen() = isFullScreen

    fun setFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    override fun onAdLoading() {
        binding.run {
            layoutContent.gone()
            layoutLoading.visible()
            // Stops back presses and outside taps from closing the dialog while the ad loads;
            // nothing in this class sets it back to true.
            isCancelable = false
        }
    }

    override fun onAdLoaded() {

    }

    override fun onAdFailedLoad() {
        // The toast and dismiss wait until the fragment is resumed, so requireContext and dismiss
        // run only while it is in the foreground.
        lifecycleScope.launchWhenResumed {
            Toast.makeText(requireContext(), R.string.ad_failed_load, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    override fun onAdDismissedFullScreenContent(isRewardItem: Boolean) {
        Timber.d("onAdDismissedFullScreenContent: $isRewardItem")
        lifecycleScope.launchWhenResumed {
            // The ad helper passes whether a reward was granted; only then is the listener told to
            // unlock.
            if (isRewardItem) {
                unlockForFreeListener?.onUnlockFromUser()
            } else {
                Toast.makeText(requireContext(), R.string.msg_please_watch_ads, Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) = Unit

    override fun onAdShowedFullScreenContent() = Unit

    interface UnlockForFreeListener {
        fun onUnlockFromUser()
        fun onUnlockVip()
    }
}
