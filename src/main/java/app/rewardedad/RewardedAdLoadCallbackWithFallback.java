package app.rewardedad;

import d7.a_2;
import d7.b_2;

import m6.k_2;

import core.h_2;

/**
 * Load callback for the second ad unit. A failure runs the fallback instead of notifying the
 * listener.
 */
public final class RewardedAdLoadCallbackWithFallback extends b_2 {
    public final RewardedAdManager manager;

    public final zg.a_2<h_2> fallback;

    @Override
    public final void i(k_2 adError) {
        // The fallback starts the next ad-unit request.
        this.fallback.c();
    }

    @Override
    public final void j(Object loadedAd) {
        a_2 rewardedAdManager = (a_2) loadedAd;
        // Stored first, because showRewardedAd reads the ad from the manager.
        this.manager.rewardedAd = (a_2) rewardedAdManager;
        ((a_2) rewardedAdManager).c(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallbackWithFallback(RewardedAdManager manager, zg.a_2<h_2> fallback) {
        super();
        this.manager = manager;
        this.fallback = fallback;
    }

}
