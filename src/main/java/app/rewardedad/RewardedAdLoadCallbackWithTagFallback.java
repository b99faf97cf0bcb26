package app.rewardedad;



import core.h_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the third ad unit. A failure hands off to FallbackAdLoader, which tries the
 * fourth unit.
 */
public final class RewardedAdLoadCallbackWithTagFallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    public final zg.a_2<h_2> tagFallback;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The fourth unit's callback reports its own failure to the listener.
        this.tagFallback.c();
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd rewardedAdManager = (RewardedAd) loadedAd;
        this.manager.rewardedAd = (RewardedAd) rewardedAdManager;
        ((RewardedAd) rewardedAdManager).setFullScreenContentCallback(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallbackWithTagFallback(RewardedAdManager manager, FallbackAdLoader tagFallback) {
        super();
        this.manager = manager;
        this.tagFallback = tagFallback;
    }

}
