/*
 * Load callback for the third ad unit. On success it stores, wires and shows the ad exactly as the
 * other load callbacks do. On failure it runs a FallbackAdLoader, which requests the fourth unit.
 */
package app.rewardedad;



import kotlin.Unit;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.functions.Function0;

public final class RewardedAdLoadCallbackWithTagFallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    /**
     * Typed as Function0, but the constructor only accepts a FallbackAdLoader.
     */
    public final Function0<Unit> tagFallback;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.tagFallback.invoke();
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd rewardedAdManager = loadedAd;
        this.manager.rewardedAd = rewardedAdManager;
        rewardedAdManager.setFullScreenContentCallback(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallbackWithTagFallback(RewardedAdManager manager, FallbackAdLoader tagFallback) {
        super();
        this.manager = manager;
        this.tagFallback = tagFallback;
    }

}
