/*
 * Injection entry point that the activity's component is cast to, to populate a SettingActivity.
 */
package app.ui2;

import com.norderel.addmusictovideo.feature.setting.SettingActivity;

public interface SettingInjector{
    void inject(SettingActivity me );
}
