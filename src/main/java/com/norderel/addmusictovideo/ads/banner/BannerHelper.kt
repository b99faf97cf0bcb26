package com.norderel.addmusictovideo.ads.banner

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.ads.Ads
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerHelper @Inject constructor(@ApplicationContext private val context: Context) {
    var adView: AdView? = null
    var adSize: AdSize? = null
    private val sharedPref = App.instance().sharedPref

    fun loadBanner(layout: ViewGroup) {
        // VIP users get no banner, and the layout keeps whatever visibility it had.
        if (sharedPref.isVip) return
        var adWidthPixels: Float
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION") val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        adWidthPixels = layout.width.toFloat()
        // Layout not measured yet: fall back to the screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Anchored adaptive sizes take the width in dp, e.g. 1080 px at density 2.625 gives 411.
        val adWidth = (adWidthPixels / density).toInt()
        adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

        // Fields are overwritten on each call, and each call adds another AdView to the given
        // layout.
        adView = AdView(context)

        // The container is shown only once an ad fills it and is hidden on failure.
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                layout.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                layout.visibility = View.GONE
            }
        }

        layout.addView(adView)
        adView?.adUnitId = Ads.bannerAds
        adView?.adSize = adSize
        if (adView != null) {
            AdRequest.Builder().build()
        }
    }
}
