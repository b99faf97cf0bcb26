/*
 * Loads a rewarded ad for one activity, shows it as soon as it loads, and reports each stage
 * through a RewardListener. loadAndShowAd checks the network, then either requests a single ad
 * unit or, when the monetization preference is on, walks a chain of up to three units in which
 * each failed load starts the next request. Each successful load stores the ad in rewardedAd,
 * attaches a RewardedAdCallback and calls showRewardedAd; the dismiss callback clears rewardedAd
 * again. The public fields are read and written by the callback classes, so the manager acts as
 * their shared state.
 */
package app.rewardedad;

import app.media.NetworkState;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.supereffect.musictovideo.videoeditor.R;
import com.norderel.addmusictovideo.App;


import com.google.android.gms.ads.OnUserEarnedRewardListener;


import kotlin.Unit;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import kotlin.jvm.functions.Function0;

public final class RewardedAdManager {

    /**
     * The dismiss callback passes this to onLoadingChanged and then resets it to false.
     */
    public boolean isLoading;
    public final Activity activity;
    public final RewardListener listener;
    /**
     * Set by a successful load and cleared on dismissal; null means there is nothing to show.
     */
    public RewardedAd rewardedAd;

    public RewardedAdManager(FragmentActivity activity, RewardListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Static so the load callbacks can call it with the manager they hold. With no ad loaded it
     * does nothing. Otherwise the reward listener forwards each earned RewardItem to
     * listener.onRewardEarned.
     */
    public static final void showRewardedAd(RewardedAdManager manager) {
        RewardedAd rewardedAd = manager.rewardedAd;
        if (rewardedAd != null) {
            OnUserEarnedRewardListener n2 = item -> manager.listener.onRewardEarned(item);
            rewardedAd.show(manager.activity, n2);
        }
    }

    public final void loadAndShowAd() {
        // Without a connection the user only sees a toast, and the listener gets no callback at
        // all.
        if (!NetworkState.connected) {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // Signals the listener before any request is made.
        this.listener.onAdLoaded();

        App app = App.app;
        // getBoolean returns false when the key is absent, so the single-unit path runs unless the
        // preference has been set to true.
        if (!App.Instance.getApp().getSharedPref().prefs.getBoolean("key_is_monetization", false))
        {
            AdRequest.Builder aBuilder = new AdRequest.Builder();
            AdRequest adReq = aBuilder.build();

            // Anonymous callback: a failure goes straight to onAdFailed, and a success follows the
            // same store, wire and show steps as the named load callbacks.
            RewardedAd.load(this.activity, "YOUR_REWARDED_AD_UNIT_ID_1", adReq, new RewardedAdLoadCallback(){

                @Override
                public final void onAdFailedToLoad(LoadAdError adError) {
                    RewardedAdManager.this.listener.onAdFailed();
                }

                @Override
                public final void onAdLoaded(RewardedAd loadedAd) {
                    RewardedAd rewardedAdManager = loadedAd;
                    RewardedAdManager.this.rewardedAd = rewardedAdManager;
                    rewardedAdManager.setFullScreenContentCallback(new RewardedAdCallback(RewardedAdManager.this));
                    RewardedAdManager.this.listener.onAdClosed();
                    RewardedAdManager.showRewardedAd(RewardedAdManager.this);
                }
            });
            // Returning here keeps the chained path below from also running.
            return;
        }

        // Each ad unit falls back to the next one when it fails to load.
        RewardedAdLoadCallbackWithFallback aCallbackWithFallback = new RewardedAdLoadCallbackWithFallback(this, new FallbackLoader());
        AdRequest.Builder aBuilder = new AdRequest.Builder();
        AdRequest adReq = aBuilder.build();
        // Chain: if this unit fails, FallbackLoader requests the third unit. If that fails,
        // FallbackAdLoader requests the fourth. Only the fourth unit's failure reaches onAdFailed.
        RewardedAd.load(this.activity, "YOUR_REWARDED_AD_UNIT_ID_2", adReq, aCallbackWithFallback);
    }

    /**
     * Inner class, so it can reach the enclosing manager. It builds the third-unit request and
     * gives its callback a FallbackAdLoader for the next step.
     */
    private final class FallbackLoader extends Lambda implements Function0 {

        public FallbackLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            FallbackAdLoader tagFallback = new FallbackAdLoader(RewardedAdManager.this);
            RewardedAdManager manager = RewardedAdManager.this;
            AdRequest.Builder aBuilder = new AdRequest.Builder();
            AdRequest adReq = aBuilder.build();
            RewardedAdLoadCallbackWithTagFallback fallbackCallback = new RewardedAdLoadCallbackWithTagFallback(manager, tagFallback);
            RewardedAd.load(manager.activity, "YOUR_REWARDED_AD_UNIT_ID_3", adReq, fallbackCallback);
            return Unit.INSTANCE;
        }
    }
}
