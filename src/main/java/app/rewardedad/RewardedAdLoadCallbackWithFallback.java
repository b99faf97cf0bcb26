/*
 * Load callback for the second ad unit. A successful load is stored on the manager, wired to a
 * RewardedAdCallback and shown at once. A failed load runs the supplied fallback, which in
 * RewardedAdManager requests the third unit.
 */
package app.rewardedad;



import kotlin.Unit;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.functions.Function0;

public final class RewardedAdLoadCallbackWithFallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;

    /**
     * Runs once per failed load with no arguments; its Unit result is ignored.
     */
    public final Function0<Unit> fallback;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.fallback.invoke();
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd rewardedAdManager = loadedAd;
        this.manager.rewardedAd = rewardedAdManager;
        rewardedAdManager.setFullScreenContentCallback(new RewardedAdCallback(this.manager));
        this.manager.listener.onAdClosed();
        RewardedAdManager.showRewardedAd(this.manager);
    }

    public RewardedAdLoadCallbackWithFallback(RewardedAdManager manager, Function0<Unit> fallback) {
        super();
        this.manager = manager;
        this.fallback = fallback;
    }

}
