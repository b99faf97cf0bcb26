package app.config;

import config.AdConfig;
import config.QuitConfig;

/**
 * Remote config values, written by RemoteConfigFetchListener once a fetch completes. The ad and
 * quit code read some of them under other names (AdConfig, QuitConfig, FeatureFlags,
 * RemoteConfig); publish() hands them over.
 */
public final class AppConfig {
    public static long adsRange;
    public static long interstitialAdsGap;
    public static long interstitialPercent;
    public static long appOpenAdsGap;
    public static boolean isPurchasesLifetime;
    public static boolean adsCloseApp;
    public static boolean isShowPopupExit;
    public static boolean isPurchasesRemind;

    private AppConfig() {
    }

    public static void publish() {
        AdConfig.adPercent = interstitialPercent;
        AdConfig.interstitialDisplayGap = interstitialAdsGap;
        AdConfig.appOpenDisplayGap = appOpenAdsGap;
        QuitConfig.quitFlowEnabled = adsCloseApp;
        QuitConfig.showQuitDialog = isShowPopupExit;
    }
}
