/*
 * Sets SettingActivity's sharedPref field from a Provider of SharedPref. injectMembers fetches one
 * value per call and delegates to the static injectSharedPref, which can also be called directly
 * with an instance already in hand.
 */
package com.norderel.addmusictovideo.feature.setting;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  public SettingActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SharedPref> sharedPrefProvider) {
    return new SettingActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(SettingActivity instance, SharedPref sharedPref) {
    // Assigns the field directly, so sharedPref must be visible to this package. A null argument
    // is stored as given.
    instance.sharedPref = sharedPref;
  }
}
