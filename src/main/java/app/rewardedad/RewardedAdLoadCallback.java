package app.rewardedad;

import d7.a_2;
import d7.b_2;

import m6.k_2;

/**
 * Load callback for the last ad unit in a chain: a failure goes straight to the listener.
 */
public final class RewardedAdLoadCallback extends b_2 {
    public final RewardedAdManager manager;

    @Override
    public final void i(k_2 adError) {
        this.manager.listener.onAdFailed();
    }

    @Override
    public final void j(Object loadedAd) {
        a_2 rewardedAdManager = (a_2) loadedAd;
        // Stored before showing, because showRewardedAd reads it from the manager.
        this.manager.rewardedAd = (a_2) rewardedAdManager;
        ((a_2) rewardedAdManager).c(new RewardedAdCallback(this.manager));
        // The listener is notified before the ad is shown.
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallback(RewardedAdManager item) {
        super();
        this.manager = item;
    }

}
