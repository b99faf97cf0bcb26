package app.ads

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import com.norderel.addmusictovideo.App
import dc.SharedPrefs
import m6.e_2
import m6.f_2
import m6.h_2

/**
 * Loads one adaptive banner into a given container, unless ads have been removed.
 */
class BannerAdLoader(val context: Context) {

    val adGate: SharedPrefs = App.instance.sharedPref

    var adView: h_2? = null

    var adSize: f_2? = null

    fun loadBanner(frAds: FrameLayout) {
        // Skip loading when ads are turned off
        if (adGate.isAdsRemoved) return

        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay.getMetrics(displayMetrics)
        val density: Float = displayMetrics.density
        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        val adWidthPixels = if (frAds.width == 0) {
            displayMetrics.widthPixels.toFloat()
        } else {
            frAds.width.toFloat()
        }
        // Pixels become dp, e.g. 1080 px at density 3.0 gives 360.
        val adWidth = (adWidthPixels / density).toInt()

        // Anchored banner height: scaled by width, at most 15% of the screen height or 90dp, at least 50dp
        val resources: Resources? = (context.applicationContext ?: context).resources
        val screenMetrics: DisplayMetrics? = resources?.displayMetrics
        val screenHeightDp = if (resources != null && screenMetrics != null && resources.configuration != null) {
            Math.round(screenMetrics.heightPixels / screenMetrics.density)
        } else {
            -1
        }
        // -1 means resources or metrics were unavailable, so the preset size is used.
        val size = if (screenHeightDp == -1) {
            f_2.k
        } else {
            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
            val height = when {
                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                adWidth > 632 -> 81
                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                adWidth > 432 -> 68
                else -> Math.round(adWidth / 320.0f * 50.0f)
            }
            // Example: width 360 on a 640dp screen gives round(360 / 320 * 50) = 56 within a cap
            // of 90. The 50 floor is applied last, so on a 300dp screen (cap 45) the height is
            // still 50.
            f_2(adWidth, Math.max(Math.min(height, maxHeight), 50))
        }
        size.d = true
        adSize = size

        adView = h_2(context).apply {
            adListener = ProgressOverlay(frAds)
            frAds.addView(this)
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            setAdSize(adSize!!)
        }

        adView?.let {
            val adRequest = e_2(e_2.a_2())
            it.b(adRequest)
        }
    }
}
