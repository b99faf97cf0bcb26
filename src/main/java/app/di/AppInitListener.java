package app.di;

import com.norderel.addmusictovideo.App;

public final class AppInitListener implements r6.c_2 {
    @Override
    public final void a(r6.b_2 ignoredAppInitData) {
        // Only reads App.app. The init data argument is never used.
        App app = App.app;
    }
}
