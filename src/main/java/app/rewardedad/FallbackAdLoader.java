package app.rewardedad;

import ah.j_2;



import core.h_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Last step of the fallback chain. It requests ad unit 4 with a callback that has no further
 * fallback.
 */
public final class FallbackAdLoader extends j_2 implements zg.a_2 {
    public final RewardedAdManager manager;

    @Override
    public final Object c() {
        RewardedAdManager manager = this.manager;
        AdRequest.Builder aBuilder = new AdRequest.Builder();
        AdRequest adRequest = ((AdRequest.Builder) aBuilder).build();
        RewardedAdLoadCallback fallbackCallback = new RewardedAdLoadCallback(manager);
        RewardedAd.load(manager.activity, "YOUR_REWARDED_AD_UNIT_ID_4", adRequest, fallbackCallback);
        // Returns h_2.a because the zg.a_2 contract expects a value.
        return h_2.a;
    }

    public FallbackAdLoader(RewardedAdManager manager) {
        super(0);
        this.manager = manager;
    }
}
