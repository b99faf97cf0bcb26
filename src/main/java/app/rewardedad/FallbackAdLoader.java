package app.rewardedad;

import ah.j_2;

import d7.a_2;

import m6.e_2;

import core.h_2;

/**
 * Last step of the fallback chain. It requests ad unit 4 with a callback that has no further
 * fallback.
 */
public final class FallbackAdLoader extends j_2 implements zg.a_2 {
    public final RewardedAdManager manager;

    @Override
    public final Object c() {
        RewardedAdManager manager = this.manager;
        e_2.a_2 aBuilder = new e_2.a_2();
        e_2 adRequest = new e_2((e_2.a_2) aBuilder);
        RewardedAdLoadCallback fallbackCallback = new RewardedAdLoadCallback(manager);
        a_2.b(manager.activity, "YOUR_REWARDED_AD_UNIT_ID_4", adRequest, fallbackCallback);
        // Returns h_2.a because the zg.a_2 contract expects a value.
        return h_2.a;
    }

    public FallbackAdLoader(RewardedAdManager manager) {
        super(0);
        this.manager = manager;
    }
}
