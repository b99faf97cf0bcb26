/*
 * Loads an app-open full-screen ad and shows it when the process comes to the foreground. The
 * constructor registers the instance for activity callbacks, which keep the latest started or
 * resumed activity in currentActivity. It also registers it as a process lifecycle observer, whose
 * ON_START handler chooses between showing and loading. loadAd keeps the loaded ad and its load
 * time, which isAdAvailable checks. showAdIfAvailable shows the ad on currentActivity; when the ad
 * is dismissed, it clears the ad, loads the next one and signals waiting code through
 * AppOpenAdsCloseEvent on the default EventBus.
 */
package com.norderel.addmusictovideo.ads.app_open;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norderel.addmusictovideo.App;

import com.norderel.addmusictovideo.cache.SharedPref;

import com.norderel.addmusictovideo.event.AppOpenAdsCloseEvent;

import flow.StartFlow;

import java.util.Date;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import app.util.PrefsUtils;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final App app = App.Instance.getApp();
    public long loadTime = 0;
    public Activity currentActivity;
    public final SharedPref prefs;

    public boolean isShowingAd = false;

    /**
     * Creating an instance starts tracking activities and foreground starts at once; prefs comes
     * from the same App singleton as app.
     */
    public AppOpenManager() {
        prefs = App.Instance.getApp().getSharedPref();

        app.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Returns without a request while an unexpired ad is held, so the calls from onStart and
     * dismissal don't stack requests. A failed load leaves appOpenAd as it was, and nothing
     * retries until the next call.
     */
    public void loadAd() {

        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                // Wall-clock milliseconds that isAdAvailable uses for its age check.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }

        };
        AppOpenAd.load(app, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), loadCallback);
    }

    // A loaded ad counts as usable for four hours
    public boolean isAdAvailable() {
        // 4 * 3600000 = 14,400,000 ms, so an ad loaded 3.9 hours ago passes and one loaded 4 hours
        // ago does not.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 3600000;
    }


    public void showAdIfAvailable() {
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Timber.d("showAdIfAvailable onAdDismissedFullScreenContent");
                // Clearing the ad first makes isAdAvailable false, so the loadAd below actually
                // sends a new request.
                appOpenAd = null;
                // Every outcome (dismissed, failed to show, nothing to show) posts AppOpenAdsCloseEvent
                // so the flow waiting on the ad can continue.
                EventBus.getDefault().post(new AppOpenAdsCloseEvent());
                isShowingAd = false;
                loadAd();
            }


            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                EventBus.getDefault().post(new AppOpenAdsCloseEvent());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Timber.d("showAdIfAvailable onAdShowedFullScreenContent");
                // Stores the show time under "app_open_ad_display" in the app's shared
                // preferences.
                PrefsUtils.putLong(prefs.getSharedPref(), "app_open_ad_display", System.currentTimeMillis());
                isShowingAd = true;
            }
        };
        // With no activity or no ad, control falls through to posting the close event without
        // showing anything.
        Activity activity = currentActivity;
        if (activity != null) {
            Timber.d("showAdIfAvailable currentActivity1 = " + currentActivity);
            Timber.d("showAdIfAvailable appOpenAd = " + appOpenAd);
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
            if (appOpenAd != null) {
                appOpenAd.show(activity);
                // Returning here leaves the close event to the full-screen callbacks above.
                return;
            }
        }

        Timber.d("showAdIfAvailable apply = " + currentActivity);
        EventBus.getDefault().post(new AppOpenAdsCloseEvent());
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, so a show attempted before another activity
        // starts posts the close event instead.
        currentActivity = null;
    }

    /**
     * Shows the held ad only when none is showing, one is available, app.initialized is false and
     * StartFlow reports the start language flow. In every other case it calls loadAd, which does
     * nothing while a valid ad is held.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Timber.d("showAdIfAvailable 0");
        boolean isInStartLangFlow = StartFlow.isInStartLangFlow();
        if (!isShowingAd && isAdAvailable() && !app.initialized && isInStartLangFlow) {
            Timber.d("showAdIfAvailable 1");
            showAdIfAvailable();
        } else {
            loadAd();
        }

    }
}
