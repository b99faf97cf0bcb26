/*
 * Sets TermActivity's sharedPref field from a Provider of SharedPref. injectMembers fetches one
 * value per call and delegates to the static injectSharedPref, which can also be called directly
 * with an instance in hand.
 */
package com.norderel.addmusictovideo.feature.term;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermActivity_MembersInjector implements MembersInjector<TermActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  public TermActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<TermActivity> create(Provider<SharedPref> sharedPrefProvider) {
    return new TermActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(TermActivity instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectSharedPref(TermActivity instance, SharedPref sharedPref) {
    // Assigns the field directly, so sharedPref must be visible to this package. A null argument
    // is stored as given.
    instance.sharedPref = sharedPref;
  }
}
