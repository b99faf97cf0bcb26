/*
 * Receives the Mobile Ads initialization callback, and the handler only reads App.app into a local
 * variable.
 */
package app.di;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.norderel.addmusictovideo.App;

public final class AppInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus ignoredAppInitData) {
        App app = App.app;
    }
}
