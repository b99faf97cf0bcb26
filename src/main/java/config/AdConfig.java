package config;

/**
 * Interstitial settings AdManager reads; AppConfig.publish() fills them from remote config.
 * fallbackEnabled has no remote key and stays off.
 */
public final class AdConfig {
    public static long adPercent;
    public static boolean fallbackEnabled;
    public static long interstitialDisplayGap;
    public static long appOpenDisplayGap;

    private AdConfig() {
    }
}
