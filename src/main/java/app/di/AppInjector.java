/*
 * One-method interface that takes the App to be injected.
 */
package app.di;

import com.norderel.addmusictovideo.App;

public interface AppInjector {
    void inject(App app);
}
