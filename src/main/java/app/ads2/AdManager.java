/*
 * Keeps one interstitial ad in static fields and, on each showAd call, either shows it or runs the
 * caller's action at once. loadAd checks premium status, any load in progress and the failure
 * backoff. It then starts either a three-step fallback chain or a single load. The load callbacks
 * store the ad, clear isLoading, and reset or grow retryGap. InterstitialDisplayCallback later
 * runs the action kept in displayCallback.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;

import com.norderel.addmusictovideo.App;

import config.AdConfig;
import com.norderel.addmusictovideo.cache.SharedPref;
import app.util.PrefsUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdManager {
    public static InterstitialAd interstitialAd;

    /**
     * Only the latest showAd caller's action is kept; it runs at once when no ad is shown, or
     * after the ad closes.
     */
    public static ActionCallback displayCallback;
    public static boolean isLoading = false;
    public static long lastFailureTime = 0;
    public static int failureCount = 0;
    /**
     * Set when an ad finishes loading, not when it is shown; showAd treats an ad older than one
     * hour (3,600,000 ms) as expired.
     */
    public static long lastShownTime = 0;
    /**
     * Read when the class is first used, so App.Instance must already supply its context by then.
     */
    public static long retryGap = prefs().preferences.getLong("min_time_gap_key", 5000L);

    public static final void increaseRetryGap() {
        // Doubling starts one failure past the threshold. With the defaults, failures 4, 5 and 6
        // give 10000 ms, 20000 ms, then 40000 ms clamped to 30000 ms.
        if (failureCount > prefs().preferences.getInt("ignore_gap_time_reload_number", 2) + 1) {
            retryGap *= 2;
        }
        long max = prefs().preferences.getLong("max_time_gap_key", 30000L);
        if (retryGap > max) {
            retryGap = max;
        }
    }

    public static final void resetRetryGap() {
        retryGap = prefs().preferences.getLong("min_time_gap_key", 5000L);
        failureCount = 0;
        lastFailureTime = 0L;
    }

    public static SharedPref prefs() {
        return new SharedPref(App.Instance.getAppContext());
    }

    public static void loadAd(final Context context) {
        boolean isPremium = App.Instance.getApp().getSharedPref().isPremium();
        // Loads only for non-premium users with no load in flight, and either no cached ad or a
        // random draw under adPercent. With adPercent 30, an existing ad is replaced on about 30%
        // of calls.
        boolean cannotLoad = !(!isPremium && !isLoading && (interstitialAd == null || Math.random() < AdConfig.adPercent / 100.0F));
        if (cannotLoad) return;

        // True means the load is held back. Past the failure threshold, a new load waits retryGap
        // after the last failure. With 3 failures, a 5000 ms gap and the last failure 2 s ago,
        // this returns.
        boolean rateLimitOk = failureCount > prefs().preferences.getInt("ignore_gap_time_reload_number", 2) &&
                (System.currentTimeMillis() - retryGap <= lastFailureTime);
        if (rateLimitOk) return;

        isLoading = true;
        InterstitialAd current = AdManager.interstitialAd;
        // Detaches the old ad's callback so its later events no longer clear the field or start
        // another load.
        if (current != null) current.setFullScreenContentCallback(null);

        // On failure, only the last step's RetryLoadCallback clears isLoading and counts the
        // failure; a success at any step clears isLoading.
        if (AdConfig.fallbackEnabled) {
            // On failure, tries a second unit and then the app-open unit
            final class FallbackLoader extends Lambda implements Function0 {
                public FallbackLoader() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(context);
                    InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000002", new AdRequest.Builder().build(), new AppOpenFallbackCallback(appOpenAdLoader));
                    return Unit.INSTANCE;
                }
            }
            FallbackLoader onFailure = new FallbackLoader();
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000003", new AdRequest.Builder().build(), new FallbackLoadCallback(onFailure));
        } else {
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000004", new AdRequest.Builder().build(), new TimedLoadCallback());
        }
    }

    /** The editor's name for showAd. */
    public static void onAdAvailableForAction(Activity activity, ActionCallback action) {
        showAd(activity, action);
    }

    /** The same, for a Kotlin lambda. */
    public static void showAd(final Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        showAd(activity, new ActionCallback() {
            @Override
            public void onComplete() {
                action.invoke();
            }
        });
    }

    public static void showAd(final Activity activity, ActionCallback action) {
        displayCallback = action;
        loadAd(activity);

        InterstitialAd currentAd = AdManager.interstitialAd;
        boolean shouldShow = currentAd != null && (System.currentTimeMillis() - lastShownTime) < 3600000L;

        if (shouldShow) {
            long timeSinceLast = System.currentTimeMillis() - App.Instance.getApp().getSharedPref().preferences.getLong("interstitial_display", 0L);
            boolean intervalPassed = timeSinceLast > AdConfig.interstitialDisplayGap;
            boolean appOpenPassed = (System.currentTimeMillis() - App.Instance.getApp().getSharedPref().preferences.getLong("app_open_ad_display", 0L)) > AdConfig.appOpenDisplayGap;
            // The stored VIP flag is read but ignored, so the ad is never shown here
            activity.getSharedPreferences("preference_file_key", 0).getBoolean("vip", false);
            boolean notVip = false;

            shouldShow = intervalPassed && appOpenPassed && notVip;
        }

        if (shouldShow) {
            // Stamped before show, so the next call's interval check counts from this display.
            PrefsUtils.putLong(App.Instance.getApp().getSharedPref().preferences, "interstitial_display", System.currentTimeMillis());
            InterstitialAd ad = AdManager.interstitialAd;
            if (ad != null) ad.setFullScreenContentCallback(new InterstitialDisplayCallback(activity));
            AdManager.interstitialAd.show(activity);
        } else {
            ActionCallback callback = displayCallback;
            if (callback != null) callback.onComplete();
            // Also true when no ad has ever loaded, since a lastShownTime of 0 is always over an
            // hour old. If the load above already started, isLoading makes this call return at
            // once.
            if ((System.currentTimeMillis() - lastShownTime) >= 3600000L) {
                // expired, load new
                interstitialAd = null;
                loadAd(activity);
            }
        }
    }
}
