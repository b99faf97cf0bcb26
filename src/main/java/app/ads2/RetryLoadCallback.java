/*
 * Ends the fallback chain. A failure is counted and lengthens the backoff; a success stores the ad
 * and resets the backoff.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class RetryLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Incremented before increaseRetryGap, which compares this new count against the
        // threshold.
        AdManager.failureCount++;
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
