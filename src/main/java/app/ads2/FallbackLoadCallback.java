package app.ads2;

import m6.k_2;

public final class FallbackLoadCallback extends w6.b_2 {
        public final zg.a_2<pg.h_2> fallback;

        public FallbackLoadCallback(zg.a_2<pg.h_2> fallback) {
            this.fallback = fallback;
        }

        @Override
        public final void i(k_2 error) {
            // Failure changes no counters and leaves isLoading true; the next loader's callback
            // records the outcome.
            this.fallback.c();
        }

        @Override
        public final void j(Object loaded) {
            w6.a_2 ad = (w6.a_2) loaded;
            // Success here ends the chain and resets the backoff like the other callbacks.
            AdManager.resetRetryGap();
            AdManager.lastShownTime = System.currentTimeMillis();
            AdManager.isLoading = false;
            AdManager.interstitialAd = ad;
        }
    }
