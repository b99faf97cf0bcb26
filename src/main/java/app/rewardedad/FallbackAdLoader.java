/*
 * Last step of the rewarded-ad fallback chain: when invoked, it requests the fourth ad unit for
 * the manager's activity.
 */
package app.rewardedad;

import kotlin.jvm.internal.Lambda;



import kotlin.Unit;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.jvm.functions.Function0;

public final class FallbackAdLoader extends Lambda implements Function0 {
    public final RewardedAdManager manager;

    /**
     * Uses the plain RewardedAdLoadCallback. Its failure path calls listener.onAdFailed, so a
     * failure here ends the chain instead of trying another unit, while a success stores the ad
     * and shows it.
     */
    @Override
    public final Object invoke() {
        RewardedAdManager manager = this.manager;
        AdRequest.Builder aBuilder = new AdRequest.Builder();
        AdRequest adRequest = aBuilder.build();
        RewardedAdLoadCallback fallbackCallback = new RewardedAdLoadCallback(manager);
        RewardedAd.load(manager.activity, "YOUR_REWARDED_AD_UNIT_ID_4", adRequest, fallbackCallback);
        // Returns Unit.INSTANCE because the Function0 contract expects a value.
        return Unit.INSTANCE;
    }

    public FallbackAdLoader(RewardedAdManager manager) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.manager = manager;
    }
}
