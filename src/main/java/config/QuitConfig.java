package config;

/**
 * Back on the main screen: whether the quit flow runs and whether it asks first (remote config
 * ads_close_app and is_show_popup_exit, handed over by AppConfig.publish()).
 */
public final class QuitConfig {
    public static boolean quitFlowEnabled;
    public static boolean showQuitDialog;

    private QuitConfig() {
    }
}
