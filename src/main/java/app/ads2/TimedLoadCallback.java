/*
 * Handles the single load used when fallback is off, with the same bookkeeping as the chain's last
 * step: failures grow the backoff and successes reset it.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class TimedLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager.failureCount++;
        // Recorded so loadAd can hold back new loads until retryGap has passed since this moment.
        AdManager.lastFailureTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.increaseRetryGap();
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd ad = loaded;
        AdManager.resetRetryGap();
        AdManager.lastShownTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.interstitialAd = ad;
    }
}
