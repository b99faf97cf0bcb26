package app.ads2;

import m6.k_2;

public final class AppOpenFallbackCallback extends w6.b_2 {
        public final zg.a_2<pg.h_2> fallback;

        public AppOpenFallbackCallback(AppOpenAdLoader fallback) {
            this.fallback = fallback;
        }

        @Override
        public final void i(k_2 error) {
            // Failure hands off to AppOpenAdLoader, whose RetryLoadCallback counts it and clears
            // isLoading.
            this.fallback.c();
        }

        @Override
        public final void j(Object loaded) {
            w6.a_2 ad = (w6.a_2) loaded;
            // Success stores this ad as the interstitial and resets the backoff.
            AdManager.resetRetryGap();
            AdManager.lastShownTime = System.currentTimeMillis();
            AdManager.isLoading = false;
            AdManager.interstitialAd = ad;
        }
    }
