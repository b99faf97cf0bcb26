/*
 * Fills VIPActivity's billingManager and sharedPref fields. injectMembers() pulls one value from
 * each provider and assigns it through the static helpers, billing first and then preferences. The
 * helpers write the fields directly, so those fields must stay non-private and reachable from this
 * package.
 */
package com.norderel.addmusictovideo.feature.vip;

import com.norderel.addmusictovideo.billingv2.BillingManager;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPActivity_MembersInjector implements MembersInjector<VIPActivity> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public VIPActivity_MembersInjector(Provider<BillingManager> billingManagerProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<VIPActivity> create(
      Provider<BillingManager> billingManagerProvider, Provider<SharedPref> sharedPrefProvider) {
    return new VIPActivity_MembersInjector(billingManagerProvider, sharedPrefProvider);
  }

  /**
   * Calls get() on both providers each time, so repeated injection reassigns both fields.
   */
  @Override
  public void injectMembers(VIPActivity instance) {
    injectBillingManager(instance, billingManagerProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * No null check here; a null argument is stored as is.
   */
  public static void injectBillingManager(VIPActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectSharedPref(VIPActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
