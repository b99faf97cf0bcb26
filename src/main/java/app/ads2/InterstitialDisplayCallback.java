/*
 * Tracks one shown interstitial. When it is dismissed or fails to show, the ad is dropped, the
 * action waiting in AdManager.displayCallback runs, and a new load starts with the stored
 * activity. The app-wide initialized flag is true while the ad is on screen and false once it
 * ends.
 */
package app.ads2;

import android.app.Activity;

import com.norderel.addmusictovideo.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDisplayCallback extends FullScreenContentCallback {
        public final Activity activity;

        public InterstitialDisplayCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            // Cleared first so showAd cannot reuse a spent ad and loadAd below sees no cached ad.
            AdManager.interstitialAd = null;
            ActionCallback callback = AdManager.displayCallback;
            if (callback != null) {
                callback.onComplete();
            }

            App.Instance.getApp().initialized = false;
            AdManager.loadAd(this.activity);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError error) {
            AdManager.interstitialAd = null;
            ActionCallback callback = AdManager.displayCallback;
            if (callback != null) {
                callback.onComplete();
            }

            App.Instance.getApp().initialized = false;
            AdManager.loadAd(this.activity);
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            App.Instance.getApp().initialized = true;
        }
    }
