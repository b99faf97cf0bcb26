package app.vip;

import com.norderel.addmusictovideo.feature.vip.VIPActivity;

/**
 * Entry point VIPActivity casts its activity component to, to get its fields injected.
 */
public interface ActivityInjector {
    void injectVipActivity(VIPActivity activity);
}
