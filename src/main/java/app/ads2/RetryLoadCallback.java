package app.ads2;

import m6.k_2;

public final class RetryLoadCallback extends w6.b_2 {

    @Override
    public final void i(k_2 error) {
        // Failure count and time feed the skip check in loadAd; the gap grows only after both are
        // recorded.
        AdManager.failureCount++;
        AdManager.lastFailureTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.increaseRetryGap();
    }

    @Override
    public final void j(Object loaded) {
        w6.a_2 ad = (w6.a_2) loaded;
        // A successful load clears the backoff and starts the one-hour usability window.
        AdManager.resetRetryGap();
        AdManager.lastShownTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.interstitialAd = ad;
    }
}
