package app.rewardedad;

import d7.a_2;
import d7.b_2;

import m6.k_2;

import core.h_2;

/**
 * Load callback for the third ad unit. A failure hands off to FallbackAdLoader, which tries the
 * fourth unit.
 */
public final class RewardedAdLoadCallbackWithTagFallback extends b_2 {
    public final RewardedAdManager manager;

    public final zg.a_2<h_2> tagFallback;

    @Override
    public final void i(k_2 adError) {
        // The fourth unit's callback reports its own failure to the listener.
        this.tagFallback.c();
    }

    @Override
    public final void j(Object loadedAd) {
        a_2 rewardedAdManager = (a_2) loadedAd;
        this.manager.rewardedAd = (a_2) rewardedAdManager;
        ((a_2) rewardedAdManager).c(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallbackWithTagFallback(RewardedAdManager manager, FallbackAdLoader tagFallback) {
        super();
        this.manager = manager;
        this.tagFallback = tagFallback;
    }

}
