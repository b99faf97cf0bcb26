package nativead

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Puts a loaded native ad into its template view. Also known as
 * com.media.audiocuter.ads.native_ad.NativeAdHelper (its factory's package).
 */
class NativeAdHelper {
    fun populateAdView(ad: NativeAd, adView: NativeAdView) = populate(ad, adView)

    companion object {
        @JvmStatic
        fun populate(ad: NativeAd, adView: NativeAdView) {
            adView.setNativeAd(ad)
        }
    }
}
