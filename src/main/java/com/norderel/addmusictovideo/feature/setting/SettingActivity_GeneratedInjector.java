/*
 * Declares the call the activity component uses to inject SettingActivity.
 */
package com.norderel.addmusictovideo.feature.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
