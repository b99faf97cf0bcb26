/*
 * Builds an adaptive anchored banner inside the given container, unless the shared preference flag
 * says ads are removed. The banner width in dp comes from the container, or from the screen when
 * the container has no width yet. The size and the view are stored in fields before the request is
 * sent.
 */
package app.ads

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import com.norderel.addmusictovideo.App
import com.norderel.addmusictovideo.cache.SharedPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdSize

class BannerAdLoader(val context: Context) {

    val adGate: SharedPref = App.instance.sharedPref

    var adView: AdView? = null

    var adSize: AdSize? = null

    fun loadBanner(frAds: FrameLayout) {
        // Skip loading when ads are turned off
        if (adGate.isAdsRemoved) return

        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(displayMetrics)
        val density: Float = displayMetrics.density
        // A container that has not been laid out yet reports width 0, so the full display width is
        // used instead.
        val adWidthPixels = if (frAds.width == 0) {
            displayMetrics.widthPixels.toFloat()
        } else {
            frAds.width.toFloat()
        }
        // Converts pixels to dp, which the adaptive size call expects. For example, 1080 px at
        // density 2.625 gives 411 dp after truncation.
        val adWidth = (adWidthPixels / density).toInt()

        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        adSize = size

        adView = AdView(context).apply {
            adListener = ProgressOverlay(frAds)
            frAds.addView(this)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            setAdSize(this@BannerAdLoader.adSize!!)
        }

        adView?.let {
            val adRequest = AdRequest.Builder().build()
            it.loadAd(adRequest)
        }
    }
}
