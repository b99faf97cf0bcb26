/*
 * Sets SplashActivity's sharedPref field from a Provider of SharedPref. injectMembers fetches one
 * value per call and delegates to the static injectSharedPref, which can also be called directly
 * with an instance in hand.
 */
package com.norderel.addmusictovideo.feature.splash;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  public SplashActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SharedPref> sharedPrefProvider) {
    return new SplashActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(SplashActivity instance, SharedPref sharedPref) {
    // Assigns the field directly, so sharedPref must be visible to this package. A null argument
    // is stored as given.
    instance.sharedPref = sharedPref;
  }
}
