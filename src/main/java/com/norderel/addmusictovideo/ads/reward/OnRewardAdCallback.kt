/*
 * Receives each stage of a rewarded ad, from loading to dismissal, which reports whether a reward
 * was earned.
 */
package com.norderel.addmusictovideo.ads.reward

import com.google.android.gms.ads.rewarded.RewardItem

interface OnRewardAdCallback {

    fun onUserEarnedReward(rewardItem: RewardItem)
    fun onAdLoading()
    fun onAdLoaded()
    fun onAdFailedLoad()
    fun onAdShowedFullScreenContent()
    fun onAdDismissedFullScreenContent(isRewardItem: Boolean)
}
