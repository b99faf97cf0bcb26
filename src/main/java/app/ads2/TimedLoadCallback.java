package app.ads2;

import m6.k_2;

public final class TimedLoadCallback extends w6.b_2 {

    @Override
    public final void i(k_2 error) {
        // Same bookkeeping as RetryLoadCallback: count, time, clear isLoading, then widen the gap.
        AdManager.failureCount++;
        AdManager.lastFailureTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.increaseRetryGap();
    }

    @Override
    public final void j(Object loaded) {
        w6.a_2 ad = (w6.a_2) loaded;
        // Success resets the backoff and starts the one-hour window.
        AdManager.resetRetryGap();
        AdManager.lastShownTime = System.currentTimeMillis();
        AdManager.isLoading = false;
        AdManager.interstitialAd = ad;
    }
}
