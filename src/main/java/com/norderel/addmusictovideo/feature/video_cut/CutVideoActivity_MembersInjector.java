/*
 * Fills the sharedPref and bannerHelper fields of a CutVideoActivity from two Providers it keeps
 * from construction. injectMembers asks each Provider for a value and hands it to the matching
 * static setter, which writes the field directly. The activity's fields must therefore be visible
 * from this package.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import com.norderel.addmusictovideo.ads.banner.BannerHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutVideoActivity_MembersInjector implements MembersInjector<CutVideoActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  public CutVideoActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.bannerHelperProvider = bannerHelperProvider;
  }

  public static MembersInjector<CutVideoActivity> create(
      Provider<SharedPref> sharedPrefProvider, Provider<BannerHelper> bannerHelperProvider) {
    return new CutVideoActivity_MembersInjector(sharedPrefProvider, bannerHelperProvider);
  }

  @Override
  public void injectMembers(CutVideoActivity instance) {
    // Each call takes a new get() from its Provider, so whether activities share one SharedPref or
    // BannerHelper depends on how that Provider is bound.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field without building a MembersInjector first.
   */
  public static void injectSharedPref(CutVideoActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectBannerHelper(CutVideoActivity instance, BannerHelper bannerHelper) {
    instance.bannerHelper = bannerHelper;
  }
}
