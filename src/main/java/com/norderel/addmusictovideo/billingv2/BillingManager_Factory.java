/*
 * Dagger factory for BillingManager, which needs both a Context and a SharedPref. Each get pulls
 * one value from each stored provider, Context first, and passes them to newInstance, which always
 * constructs a new BillingManager.
 */
package com.norderel.addmusictovideo.billingv2;

import android.content.Context;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  /**
   * Providers are kept unresolved, so no Context or SharedPref is obtained until get runs.
   */
  public BillingManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public BillingManager get() {
    return newInstance(contextProvider.get(), sharedPrefProvider.get());
  }

  public static BillingManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPref> sharedPrefProvider) {
    return new BillingManager_Factory(contextProvider, sharedPrefProvider);
  }

  public static BillingManager newInstance(Context context, SharedPref sharedPref) {
    return new BillingManager(context, sharedPref);
  }
}
