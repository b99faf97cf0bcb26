/*
 * Injects QuaveRioExportActivity from two Dagger providers: create stores them in a new injector,
 * and injectMembers resolves each one and passes it to a static setter.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets QuaveRioExportActivity's nativeAdHelper and sharedPref by direct assignment. Those
 * fields must stay non-private and keep these names.
 */
public final class QuaveRioExportActivity_MembersInjector implements MembersInjector<QuaveRioExportActivity> {
  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public QuaveRioExportActivity_MembersInjector(
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    this.nativeAdHelperProvider = nativeAdHelperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<QuaveRioExportActivity> create(
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    return new QuaveRioExportActivity_MembersInjector(nativeAdHelperProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(QuaveRioExportActivity instance) {
    // Providers are resolved on each call, native ad helper first and then shared preferences; if
    // the first get throws, sharedPref keeps whatever value it had.
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Because the setters are static, each can assign its one field without an injector instance.
   */
  public static void injectNativeAdHelper(QuaveRioExportActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }

  public static void injectSharedPref(QuaveRioExportActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
