/*
 * Offers to unlock an online song either by watching a rewarded ad or by becoming VIP. The song
 * and its list position travel through the fragment arguments, and initConfig restores them and
 * loads the cover image. The watch-ad button starts a RewardHelper with this dialog as its
 * callback, and the callbacks swap the content and loading layouts. When the ad closes with a
 * reward, the listener found at attach time receives the song and position, and the dialog then
 * dismisses.
 */
package com.norderel.addmusictovideo.feature.audio_select.dialog

import android.content.Context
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
import app.media.model.OnlineSong
import timber.log.Timber

class UnlockVipMusicDialog : BaseDialogFragment<DialogUnlockVipMusicBinding>(), OnRewardAdCallback {

    companion object {
        private const val ARG_POSITION_SONG = "position_song"
        private const val ARG_ONLINE_SONG = "online_song"

        fun newInstance(
            onlineSong: OnlineSong,
            position: Int,
        ): UnlockVipMusicDialog {
            return UnlockVipMusicDialog().apply {
                // Arguments are kept when the fragment is recreated, which is why initConfig reads
                // the song back from here instead of from fields set directly.
                arguments = bundleOf(
                    ARG_ONLINE_SONG to onlineSong,
                    ARG_POSITION_SONG to position
                )
            }
        }
    }

    var unlockForFreeListener: UnlockForFreeListener? = null
    var onlineSong: OnlineSong? = null
    var songPosition = -1
    private var fullScreen = true

    override fun bindingView(): DialogUnlockVipMusicBinding =
        DialogUnlockVipMusicBinding.inflate(layoutInflater)

    override fun initConfig() {
        super.initConfig()

        // The -1 fallback applies only when arguments is null, because Bundle.getInt returns 0 for
        // a missing key in an existing bundle.
        songPosition = arguments?.getInt(ARG_POSITION_SONG) ?: -1
        onlineSong = arguments?.getParcelable(ARG_ONLINE_SONG)

        onlineSong?.let {
            Glide.with(requireContext()).load(it.imageUrl).error(R.drawable.ic_music).into(binding.ivImage)
        }

        Timber.d("position: $songPosition")
        Timber.d("onlineSong: $onlineSong")
    }

    override fun initListener() {
        super.initListener()
        binding.btnWatchAd.setOnClickListener {
            // A new helper is created on every click, with this dialog receiving its ad callbacks.
            val rewardHelper = RewardHelper(requireActivity(), this)
            rewardHelper.loadingAndShow()
        }

        binding.btnBecomeVip.setOnClickListener {
            unlockForFreeListener?.onUnlockVip()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    // Prefer the host activity as listener, fall back to the parent fragment
    private fun registerUnlockListener(context: Context) {
        // A failed cast throws ClassCastException and falls through to the parent fragment. If
        // neither one implements the interface, the listener stays null and the unlock callbacks
        // are silently skipped.
        try {
            unlockForFreeListener = context as UnlockForFreeListener
        } catch (e: Exception) {
            Timber.e(e)

            try {
                unlockForFreeListener = requireParentFragment() as UnlockForFreeListener
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerUnlockListener(context)
    }

    override fun isFullScreen(): Boolean {
        // Holds the value from setFullScreen and defaults to true.
        return fullScreen
    }

    fun setFullScreen(isFullScreen: Boolean) {
        this.fullScreen = isFullScreen
    }

    interface UnlockForFreeListener {
        fun onUnlockedFromUser(onlineSong: OnlineSong, position: Int)

        fun onUnlockVip()
    }

    override fun onAdLoading() {
        binding.layoutContent.gone()
        binding.layoutLoading.visible()
        // Stops back presses and outside taps from dismissing the dialog while the ad loads. The
        // failure path restores this.
        isCancelable = false
    }

    override fun onAdLoaded() {

    }

    override fun onAdFailedLoad() {
        // Waits until the dialog is resumed before touching views, so the work is deferred while
        // the dialog is paused or stopped.
        lifecycleScope.launchWhenResumed {
            Toast.makeText(requireContext(), R.string.ad_failed_load, Toast.LENGTH_SHORT).show()
            binding.layoutLoading.gone()
            binding.layoutContent.visible()
            isCancelable = true
        }
    }

    override fun onAdDismissedFullScreenContent(isRewardItem: Boolean) {
        Timber.d("onAdDismissedFullScreenContent: $isRewardItem")

        lifecycleScope.launchWhenResumed {
            if (isRewardItem) {
                val song = onlineSong
                // Both the song and a position other than -1 are required before reporting the
                // unlock. The dialog is dismissed in every branch either way.
                if (song != null && songPosition != -1) {
                    unlockForFreeListener?.onUnlockedFromUser(song, songPosition)
                }
            } else {
                // Please watch video ads
                Toast.makeText(requireContext(), R.string.msg_please_watch_ads, Toast.LENGTH_SHORT).show()
            }

            dismiss()
        }
    }

    override fun onAdShowedFullScreenContent() {
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
}
