package app.rewardedad;

import app.media.NetworkState;

import ah.j_2;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.v_2;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;

import d7.a_2;
import d7.b_2;

import h4.n_2;

import m6.e_2;
import m6.k_2;

import core.h_2;

/**
 * Loads and shows one rewarded ad per call. rewardedAd holds the most recently loaded ad, or null.
 */
public final class RewardedAdManager {

    public boolean isLoading;
    public final Activity activity;
    public final RewardListener listener;
    public a_2 rewardedAd;

    public RewardedAdManager(v_2 activity, RewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Does nothing while no ad is loaded.
     */
    public static final void showRewardedAd(RewardedAdManager manager) {
        a_2 rewardedAd = manager.rewardedAd;
        if (rewardedAd != null) {
            n_2 n2 = new n_2(5, manager);
            rewardedAd.d(manager.activity, n2);
        }
    }

    /**
     * Starts a request and shows the ad once it loads. Load order depends on
     * "key_is_monetization": false tries unit 1 only; true tries unit 2, then 3, then 4.
     */
    public final void loadAndShowAd() {
        // With no network, only a toast is shown and the listener gets no callback.
        if (!NetworkState.isConnected) {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // Raised before any request starts, so it fires even if every unit later fails.
        this.listener.onAdLoaded();

        App app = App.app;
        // The preference defaults to false, so a missing key takes the single-unit path.
        if (!App.Instance.getApp().getSharedPref().prefs.getBoolean("key_is_monetization", false))
        {
            e_2.a_2 aBuilder = new e_2.a_2();
            e_2 adReq = new e_2(aBuilder);

            a_2.b(this.activity, "YOUR_REWARDED_AD_UNIT_ID_1", adReq, new b_2(){

                @Override
                public final void i(k_2 adError) {
                    RewardedAdManager.this.listener.onAdFailed();
                }

                @Override
                public final void j(Object loadedAd) {
                    a_2 rewardedAdManager = (a_2) loadedAd;
                    RewardedAdManager.this.rewardedAd = (a_2) rewardedAdManager;
                    ((a_2) rewardedAdManager).c(new RewardedAdCallback(RewardedAdManager.this));
                    RewardedAdManager.this.listener.onAdClosed();
                    RewardedAdManager.showRewardedAd(RewardedAdManager.this);
                }
            });
            // Stops here so the fallback chain is not also started.
            return;
        }

        // Each ad unit falls back to the next one when it fails to load.
        RewardedAdLoadCallbackWithFallback aCallbackWithFallback = new RewardedAdLoadCallbackWithFallback(this, new FallbackLoader());
        e_2.a_2 aBuilder = new e_2.a_2();
        e_2 adReq = new e_2(aBuilder);
        a_2.b(this.activity, "YOUR_REWARDED_AD_UNIT_ID_2", adReq, aCallbackWithFallback);
    }

    /**
     * Runs when unit 2 fails. It requests unit 3, and that unit's failure moves on to unit 4.
     */
    private final class FallbackLoader extends j_2 implements zg.a_2 {

        public FallbackLoader() {
            super(0);
        }

        @Override
        public final Object c() {
            FallbackAdLoader tagFallback = new FallbackAdLoader(RewardedAdManager.this);
            RewardedAdManager manager = RewardedAdManager.this;
            e_2.a_2 aBuilder = new e_2.a_2();
            e_2 adReq = new e_2((e_2.a_2) aBuilder);
            RewardedAdLoadCallbackWithTagFallback fallbackCallback = new RewardedAdLoadCallbackWithTagFallback(manager, tagFallback);
            a_2.b(manager.activity, "YOUR_REWARDED_AD_UNIT_ID_3", adReq, fallbackCallback);
            return h_2.a;
        }
    }
}
