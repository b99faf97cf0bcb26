/*
 * Sets the sharedPref and bannerHelper fields of an EditVideoActivity from two Providers it holds
 * from construction. injectMembers draws one value from each Provider and passes it to a static
 * setter that assigns the field directly. Those fields must be reachable from this package.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui;

import com.norderel.addmusictovideo.ads.banner.BannerHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoActivity_MembersInjector implements MembersInjector<EditVideoActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<BannerHelper> bannerHelperProvider;

  public EditVideoActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<BannerHelper> bannerHelperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.bannerHelperProvider = bannerHelperProvider;
  }

  public static MembersInjector<EditVideoActivity> create(
      Provider<SharedPref> sharedPrefProvider, Provider<BannerHelper> bannerHelperProvider) {
    return new EditVideoActivity_MembersInjector(sharedPrefProvider, bannerHelperProvider);
  }

  @Override
  public void injectMembers(EditVideoActivity instance) {
    // Each call takes a new get() from its Provider, so whether instances are shared depends on
    // how the Provider is bound.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectBannerHelper(instance, bannerHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field without creating an injector instance.
   */
  public static void injectSharedPref(EditVideoActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectBannerHelper(EditVideoActivity instance, BannerHelper bannerHelper) {
    instance.bannerHelper = bannerHelper;
  }
}
