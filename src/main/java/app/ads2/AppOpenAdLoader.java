/*
 * Serves as the last step of the fallback chain in AdManager.loadAd; invoking it starts one more
 * interstitial load with the context it was built with.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppOpenAdLoader extends Lambda implements Function0 {
        public final Context context;

        public AppOpenAdLoader(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            // RetryLoadCallback ends the chain, so a failure here counts toward the backoff.
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build(), new RetryLoadCallback());
            return Unit.INSTANCE;
        }
    }
