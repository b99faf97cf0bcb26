/*
 * Contract for a component able to inject a MainActivity's dependencies.
 */
package app.inject.activity;

import com.norderel.addmusictovideo.feature.main.ui.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
