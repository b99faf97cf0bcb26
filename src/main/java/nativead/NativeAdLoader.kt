package nativead

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * App-wide native ads: asks for one when the app starts. Loaded ads wait in nativeAds until a
 * screen takes one (nextAd); adLoadedLiveData tells the screens after each answer whether any
 * ad is held, so on "no fill" they hide their ad slot.
 */
class NativeAdLoader(context: Context) {
    val nativeAds = ArrayList<NativeAd>()

    val adLoadedLiveData = MutableLiveData<Boolean>()

    /** adLoadedLiveData under the name the export screens read. */
    @JvmField
    val adLoaded: LiveData<Boolean> = adLoadedLiveData

    /** The same answer under the names the cut-audio and merge-audio export screens read. */
    @JvmField
    val nativeAdLoaded: LiveData<Boolean> = adLoadedLiveData

    @JvmField
    val nativeAdLiveData: LiveData<Boolean> = adLoadedLiveData

    val getShowNativeAd: LiveData<Boolean> get() = adLoadedLiveData

    val nextAd: NativeAd? get() = nativeAds.removeFirstOrNull()

    init {
        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000006")
            .forNativeAd { ad ->
                nativeAds.add(ad)
                adLoadedLiveData.value = true
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    adLoadedLiveData.value = nativeAds.isNotEmpty()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
