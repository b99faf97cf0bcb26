/*
 * Completion listener for a Firebase Remote Config task. When the task is complete, it copies
 * config values into AppConfig's static fields, calls AppConfig.publish(), stores more values in
 * two preference stores and on the App, and then calls the listener with TRUE. Otherwise the
 * listener gets FALSE. The task's own Boolean result is not read; only isComplete() decides the
 * path.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.config.AppConfig;

import com.norderel.addmusictovideo.App;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function1;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig remoteConfig;
    public final App app;
    public final Function1<Boolean, ?> onCompleteListener;

    public RemoteConfigFetchListener(FirebaseRemoteConfig remoteConfig, App app, Function1<Boolean, ?> listener) {
        this.remoteConfig = remoteConfig;
        this.app = app;
        this.onCompleteListener = listener;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        App companion = App.app;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        App app = this.app;
        Function1<Boolean, ?> listener = this.onCompleteListener;
        Log.d("fsdf123", "task.isComplete: " + task.isComplete());
        // If the task is not complete, nothing is written and the listener receives FALSE.
        if (task.isComplete()) {
            // For a key with no value, Remote Config returns 0 from getLong and false from
            // getBoolean, so those defaults land in AppConfig.
            AppConfig.adsRange = remoteConfig.getLong("ads_range");
            AppConfig.interstitialAdsGap = remoteConfig.getLong("interstitial_ads_gap");
            AppConfig.interstitialPercent = remoteConfig.getLong("interstitial_percent");
            AppConfig.appOpenAdsGap = remoteConfig.getLong("app_open_ads_gap");
            AppConfig.isPurchasesLifetime = remoteConfig.getBoolean("is_purchases_lifetime");
            AppConfig.adsCloseApp = remoteConfig.getBoolean("ads_close_app");
            AppConfig.isShowPopupExit = remoteConfig.getBoolean("is_show_popup_exit");
            AppConfig.isPurchasesRemind = remoteConfig.getBoolean("is_purchases_remind");
            // Called only after all eight AppConfig fields above are assigned.
            AppConfig.publish();
            // Written through the App's own preference wrapper, separate from the
            // preference_file_key file used below.
            app.getSharedPref().preferences.edit().putBoolean("key_is_monetization", remoteConfig.getBoolean("is_monetization")).apply();
            app.pendingValue = remoteConfig.getString("token");
            SharedPreferences pref = app.getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
            // Each value is committed by its own edit().apply(), so the three writes are applied
            // separately, not as one change.
            pref.edit().putLong("max_time_gap_key", remoteConfig.getLong("max_time_gap")).apply();
            pref.edit().putLong("min_time_gap_key", remoteConfig.getLong("min_time_gap")).apply();
            Double storedNumberIgnoreGap = remoteConfig.getDouble("number_ignore_gap_request_ad");
            // The int cast truncates toward zero: 2.9 becomes 2 and -1.5 becomes -1. Values
            // outside int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
            int numberIgnoreGapRequestAd = (int) storedNumberIgnoreGap.doubleValue();
            pref.edit().putInt("ignore_gap_time_reload_number", numberIgnoreGapRequestAd).apply();
            Log.d("fsdf123", "url" + app.pendingValue);
            // The return stops the FALSE call below from also running.
            listener.invoke(Boolean.TRUE);
            return;
        }
        listener.invoke(Boolean.FALSE);
    }
}
