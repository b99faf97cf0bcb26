package app.ads2;

import android.app.Activity;
import android.support.v4.media.a_2;

import com.norderel.addmusictovideo.App;

public final class InterstitialDisplayCallback extends a_2 {
        public final Activity activity;

        public InterstitialDisplayCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void e() {
            // Cleared first, so the reload below does not depend on the random replacement draw.
            AdManager.interstitialAd = null;
            ActionCallback callback = AdManager.displayCallback;
            if (callback != null) {
                callback.onComplete();
            }

            // Reset here after being set true in g.
            App.Instance.getApp().initialized = false;
            AdManager.loadAd(this.activity);
        }

        @Override
        public final void f(m6.a_2 error) {
            // Same steps as e: drop the ad, run the pending action, reset initialized, reload.
            AdManager.interstitialAd = null;
            ActionCallback callback = AdManager.displayCallback;
            if (callback != null) {
                callback.onComplete();
            }

            App.Instance.getApp().initialized = false;
            // Does nothing for premium users or while a load is running.
            AdManager.loadAd(this.activity);
        }

        @Override
        public final void g() {
            App.Instance.getApp().initialized = true;
        }
    }
