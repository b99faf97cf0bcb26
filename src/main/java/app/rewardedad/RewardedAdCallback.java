/*
 * Full-screen callback attached to each loaded rewarded ad. It mirrors whether an ad is on screen
 * into the app-wide initialized flag and reports show and dismiss events to the manager's
 * listener.
 */
package app.rewardedad;

import com.norderel.addmusictovideo.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdManager manager;

    @Override
    public final void onAdDismissedFullScreenContent() {
        App app = App.app;
        App.Instance.getApp().initialized = false;

        this.manager.listener.onLoadingChanged(this.manager.isLoading);
        this.manager.isLoading = false;
        this.manager.rewardedAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        App app = App.app;
        App.Instance.getApp().initialized = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        App app = App.app;
        App.Instance.getApp().initialized = true;

        this.manager.listener.onAdShown();
    }

    public RewardedAdCallback(RewardedAdManager manager) {
        super();
        this.manager = manager;
    }

}
