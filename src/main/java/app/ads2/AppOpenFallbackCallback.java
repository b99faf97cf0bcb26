/*
 * Handles the second load of the fallback chain. On failure it invokes the given AppOpenAdLoader
 * to try the last unit, without counting a failure or clearing isLoading.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


public final class AppOpenFallbackCallback extends InterstitialAdLoadCallback {
        public final Function0<Unit> fallback;

        public AppOpenFallbackCallback(AppOpenAdLoader fallback) {
            this.fallback = fallback;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            this.fallback.invoke();
        }

        @Override
        public final void onAdLoaded(InterstitialAd loaded) {
            InterstitialAd ad = loaded;
            // Success resets the backoff and stamps the load time that showAd uses as the ad's
            // age.
            AdManager.resetRetryGap();
            AdManager.lastShownTime = System.currentTimeMillis();
            AdManager.isLoading = false;
            AdManager.interstitialAd = ad;
        }
    }
