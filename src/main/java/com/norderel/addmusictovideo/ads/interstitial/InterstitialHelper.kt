/*
 * Loads and shows interstitial ads through one shared slot that holds at most one loaded ad.
 * loadAd fills the slot unless the user is VIP or a load is already running. showInterstitialAd
 * then either shows the held ad or, when it cannot, calls the caller's onWork at once. Once a
 * shown ad is dismissed or fails to show, the slot is emptied, onWork runs and the app's
 * full-screen flag is reset, so the caller's next step belongs in onWork.
 */
package com.norderel.addmusictovideo.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.ads.Ads

object InterstitialHelper {
    private val adRequest = AdRequest.Builder().build()
    private var mInterstitialAd: InterstitialAd? = null
    private var isLoading: Boolean = false

    private var myOnInterstitialCallback: OnInterstitialCallback? = null

    /**
     * Because && binds tighter than ||, a held ad blocks a reload only when Ads.shouldLoad() is
     * false; with no ad held, only VIP status or a running load blocks it.
     */
    private val isCanNotLoadAd: Boolean
        get() = App.instance().sharedPref.isVip
                || isLoading
                || mInterstitialAd != null && !Ads.shouldLoad()

    private fun setFullScreenContentCallback(activity: Activity) {
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                mInterstitialAd = null
                myOnInterstitialCallback?.onWork()
                App.instance().setFullScreenAds(false)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                adError?.let {
                    super.onAdFailedToShowFullScreenContent(it)
                }
                mInterstitialAd = null
                myOnInterstitialCallback?.onWork()
                App.instance().setFullScreenAds(false)
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                App.instance().setFullScreenAds(true)
            }
        }
    }

    /* loadAd */
    fun loadAd(context: Context) {
        if (isCanNotLoadAd) return

        // Set before the request, so repeated calls return early until onAdFailedToLoad or
        // onAdLoaded clears it.
        isLoading = true
        mInterstitialAd?.fullScreenContentCallback = null
        InterstitialAd.load(
            context, Ads.interstitialAds, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    isLoading = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    App.instance().sharedPref.setInterstitialLoaded()
                    isLoading = false
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /* showAd */
    fun showInterstitialAd(activity: Activity, onInterstitialCallback: OnInterstitialCallback?) {
        // Stored before any check, because the dismiss and failed-to-show callbacks read it later
        // to call onWork.
        myOnInterstitialCallback = onInterstitialCallback
        if (mInterstitialAd == null || !Ads.isInterstitialAdInvalid()
        ) {
            mInterstitialAd = null
            myOnInterstitialCallback?.onWork()
            return
        }

        // The held ad is kept here for a later call, unlike the branch above, which discards it.
        if (!Ads.shouldShowInterstitialAd(activity)) {
            myOnInterstitialCallback?.onWork()
            return
        }

        App.instance().sharedPref.setInterstitialDisplay()

        setFullScreenContentCallback(activity)
        mInterstitialAd!!.show(activity) //show ads
    }
}
