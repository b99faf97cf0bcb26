/*
 * Dagger members injector that fills App's sharedPref field on an existing App, pulling a fresh
 * value from the SharedPref provider on every injectMembers call.
 */
package com.norderel.addmusictovideo;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<SharedPref> sharedPrefProvider;

  public App_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<App> create(Provider<SharedPref> sharedPrefProvider) {
    return new App_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Assigns the field directly, so App.sharedPref must be visible within this package.
   */
  public static void injectSharedPref(App instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
