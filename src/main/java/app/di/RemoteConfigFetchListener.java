package app.di;

import android.content.SharedPreferences;
import android.util.Log;

import app.config.AppConfig;

import com.norderel.addmusictovideo.App;

import org.json.JSONException;

/**
 * When the fetch task completes, copies remote config values into AppConfig and two preference
 * stores. It then reports TRUE or FALSE to the listener.
 */
public final class RemoteConfigFetchListener implements f8.c_2 {
    public final ab.c_2 remoteConfig;
    public final App app;
    public final zg.l_2 onCompleteListener;

    public RemoteConfigFetchListener(ab.c_2 remoteConfig, App app, zg.l_2 listener) {
        this.remoteConfig = remoteConfig;
        this.app = app;
        this.onCompleteListener = listener;
    }

    @Override
    public final void a(f8.g task) {
        App companion = App.app;
        ab.c_2 remoteConfig = this.remoteConfig;
        App app = this.app;
        zg.l_2 listener = this.onCompleteListener;
        Log.d("fsdf123", "task.isComplete: " + task.m());
        // If task.m() is false, nothing is written and the listener receives FALSE.
        if (task.m()) {
            AppConfig.adsRange = remoteConfig.c("ads_range");
            AppConfig.interstitialAdsGap = remoteConfig.c("interstitial_ads_gap");
            AppConfig.interstitialPercent = remoteConfig.c("interstitial_percent");
            AppConfig.appOpenAdsGap = remoteConfig.c("app_open_ads_gap");
            AppConfig.isPurchasesLifetime = remoteConfig.b("is_purchases_lifetime");
            AppConfig.adsCloseApp = remoteConfig.b("ads_close_app");
            AppConfig.isShowPopupExit = remoteConfig.b("is_show_popup_exit");
            AppConfig.isPurchasesRemind = remoteConfig.b("is_purchases_remind");
            // This flag goes to the app's shared pref wrapper. The time gaps below go to the
            // "preference_file_key" file instead.
            app.getSharedPref().preferences.edit().putBoolean("key_is_monetization", remoteConfig.b("is_monetization")).apply();
            app.pendingValue = remoteConfig.d();
            SharedPreferences pref = app.getSharedPreferences("preference_file_key", 0);
            pref.edit().putLong("max_time_gap_key", remoteConfig.c("max_time_gap")).apply();
            pref.edit().putLong("min_time_gap_key", remoteConfig.c("min_time_gap")).apply();
            bb.h_2 rc$data = remoteConfig.h;
            bb.d_2 primary = rc$data.c;
            bb.e_2 value = bb.h_2.c(primary);
            // Reads the key from rc$data.c first. A missing or non-numeric key throws
            // JSONException, which leaves the value null.
            Double storedNumberIgnoreGap = null;
            if (value != null) {

                try {
                    storedNumberIgnoreGap = value.b.getDouble("number_ignore_gap_request_ad");
                } catch (JSONException ignored) {
                }
            }
            if (storedNumberIgnoreGap != null) {
                bb.e_2 g = bb.h_2.c(primary);
                rc$data.b(g, "number_ignore_gap_request_ad");
            } else {
                // fall back to the default values
                bb.e_2 value2 = bb.h_2.c(rc$data.d);
                if (value2 != null) {
                    try {
                        storedNumberIgnoreGap = value2.b.getDouble("number_ignore_gap_request_ad");
                    } catch (JSONException ignored) {
                    }
                }
                // If neither source has a double, bb.h_2.e is called with the key and type name,
                // and 0 is used.
                if (storedNumberIgnoreGap == null) {
                    bb.h_2.e("number_ignore_gap_request_ad", "Double");
                    storedNumberIgnoreGap = (double)0;
                }
            }
            // The cast truncates toward zero, so 2.9 is stored as 2 and -1.5 as -1.
            int numberIgnoreGapRequestAd = (int) storedNumberIgnoreGap.doubleValue();
            pref.edit().putInt("ignore_gap_time_reload_number", (int) numberIgnoreGapRequestAd).apply();
            Log.d("fsdf123", "url" + app.pendingValue);
            // The listener gets TRUE only after every preference edit above has been issued.
            listener.b(Boolean.TRUE);
            return;
        }
        listener.b(Boolean.FALSE);
    }
}
