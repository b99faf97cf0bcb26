/*
 * Load callback with no fallback, used for the fourth unit at the end of the chain. A failure
 * reports straight to the listener.
 */
package app.rewardedad;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;


public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.manager.listener.onAdFailed();
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd rewardedAdManager = loadedAd;
        this.manager.rewardedAd = rewardedAdManager;
        rewardedAdManager.setFullScreenContentCallback(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallback(RewardedAdManager item) {
        super();
        this.manager = item;
    }

}
