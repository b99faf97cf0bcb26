package app.ads2;

import ah.j_2;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AppOpenAdLoader extends j_2 implements zg.a_2 {
        public final Context context;

        public AppOpenAdLoader(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object c() {
            // Last link of the fallback chain; RetryLoadCallback records any failure here and
            // widens the gap.
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000001", new AdRequest.Builder().build(), new RetryLoadCallback());
            return pg.h_2.a;
        }
    }
