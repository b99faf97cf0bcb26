/*
 * Fills HomeFragment's billing, native-ad and shared-preference fields from three Dagger
 * providers. create wraps the providers in a new injector. injectMembers resolves each provider
 * once per call and hands the value to a static setter. The setters write straight to the
 * fragment's fields, so those fields must be reachable from this package.
 */
package com.norderel.addmusictovideo.feature.home;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.billingv2.BillingManager;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public HomeFragment_MembersInjector(Provider<BillingManager> billingManagerProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.nativeAdHelperProvider = nativeAdHelperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<BillingManager> billingManagerProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    return new HomeFragment_MembersInjector(billingManagerProvider, nativeAdHelperProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each get() is resolved at injection time, in the order billing, native ad, shared
    // preferences; a provider that throws leaves the later fields unset.
    injectBillingManager(instance, billingManagerProvider.get());
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Because the setters are static, each can assign its one field without an injector instance.
   */
  public static void injectBillingManager(HomeFragment instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectNativeAdHelper(HomeFragment instance, NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }

  public static void injectSharedPref(HomeFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
