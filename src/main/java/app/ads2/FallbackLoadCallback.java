/*
 * Handles the first load of the fallback chain. On failure it passes control to the supplied
 * function, which in AdManager starts the second load; no failure is counted here.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


public final class FallbackLoadCallback extends InterstitialAdLoadCallback {
        public final Function0<Unit> fallback;

        public FallbackLoadCallback(Function0<Unit> fallback) {
            this.fallback = fallback;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError error) {
            this.fallback.invoke();
        }

        @Override
        public final void onAdLoaded(InterstitialAd loaded) {
            InterstitialAd ad = loaded;
            // Each success path sets the same four fields, and clearing isLoading lets the next
            // loadAd call run.
            AdManager.resetRetryGap();
            AdManager.lastShownTime = System.currentTimeMillis();
            AdManager.isLoading = false;
            AdManager.interstitialAd = ad;
        }
    }
