/*
 * Loads a rewarded ad on request and shows it as soon as it arrives, relaying each stage to the
 * given OnRewardAdCallback. loadingAndShow stops early with a toast when offline; otherwise the
 * load callback stores the ad, attaches a full-screen callback and calls showRewardAd. The
 * isRewardItem flag is set when the user earns the reward, passed on at dismissal and then cleared
 * along with the stored ad, so each load serves one showing.
 */
package com.norderel.addmusictovideo.ads.reward

import android.app.Activity
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.R
import com.norderel.addmusictovideo.ads.Ads
import com.norderel.addmusictovideo.util.NetworkHelper

class RewardHelper(
    private val activity: Activity,
    private val onRewardAdCallback: OnRewardAdCallback
) {

    private var rewardedAd: RewardedAd? = null

    private var isRewardItem = false

    private fun initFullScreenContentCallback(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                App.instance().setFullScreenAds(false)
                onRewardAdCallback.onAdDismissedFullScreenContent(isRewardItem)
                // Reset after reporting, so the next showing starts without a reward.
                isRewardItem = false
                rewardedAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                App.instance().setFullScreenAds(false)
                super.onAdFailedToShowFullScreenContent(adError)
            }

            override fun onAdShowedFullScreenContent() {
                // Marks the app as showing a full-screen ad until dismissal or a failed show
                // clears the flag.
                App.instance().setFullScreenAds(true)
                onRewardAdCallback.onAdShowedFullScreenContent()
            }
        }
    }

    private fun showRewardAd() {
        // Does nothing if no ad is stored; the lambda runs when the user earns the reward.
        rewardedAd?.show(activity) {
            isRewardItem = true
            onRewardAdCallback.onUserEarnedReward(it)
        }
    }

    fun loadingAndShow() {
        if (!NetworkHelper.isConnected()) {
            Toast.makeText(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show()
            return
        }
        onRewardAdCallback.onAdLoading()
        RewardedAd.load(activity, Ads.rewardedAdsID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                onRewardAdCallback.onAdFailedLoad()
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                this@RewardHelper.rewardedAd = rewardedAd
                rewardedAd.fullScreenContentCallback =
                    initFullScreenContentCallback()
                onRewardAdCallback.onAdLoaded()
                showRewardAd()
            }
        })
    }
}
