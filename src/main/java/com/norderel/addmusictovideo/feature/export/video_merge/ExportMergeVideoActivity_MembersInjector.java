/*
 * Fills the sharedPref and nativeAdHelper fields of ExportMergeVideoActivity from two providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the field directly, so neither field can be private.
 */
package com.norderel.addmusictovideo.feature.export.video_merge;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportMergeVideoActivity_MembersInjector implements MembersInjector<ExportMergeVideoActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  public ExportMergeVideoActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.nativeAdHelperProvider = nativeAdHelperProvider;
  }

  public static MembersInjector<ExportMergeVideoActivity> create(
      Provider<SharedPref> sharedPrefProvider, Provider<NativeAdHelper> nativeAdHelperProvider) {
    return new ExportMergeVideoActivity_MembersInjector(sharedPrefProvider, nativeAdHelperProvider);
  }

  @Override
  public void injectMembers(ExportMergeVideoActivity instance) {
    // The shared pref is set before the ad helper, and each provider is asked once per call, so
    // whether the same instance is reused depends on the provider's scope.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
  }

  public static void injectSharedPref(ExportMergeVideoActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectNativeAdHelper(ExportMergeVideoActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }
}
