/*
 * Context-available listener that injects a SettingActivity through its Hilt component the first
 * time a context arrives.
 */
package app.ui2;

import android.content.Context;

import com.norderel.addmusictovideo.feature.setting.SettingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingActivityInjectListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public SettingActivityInjectListener(InjectableActivity me) {
        this.activity = me;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        // The flag is set before injecting. Both casts below need the activity to be a
        // SettingActivity and its component a SettingInjector, or a ClassCastException follows.
        if (!activity.injected) {
            activity.injected = true;
            SettingInjector injector = (SettingInjector) activity.generatedComponent();

            injector.inject((SettingActivity) activity);

        }
    }
}
