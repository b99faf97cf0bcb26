/*
 * Fills the two injectable fields of an ExportCutVideoActivity, the ad helper and the preferences,
 * from providers captured at construction. injectMembers takes one value from each provider and
 * routes it through a static setter that assigns the field directly, so the fields must be visible
 * within this package.
 */
package com.norderel.addmusictovideo.feature.export.video_cutter;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportCutVideoActivity_MembersInjector implements MembersInjector<ExportCutVideoActivity> {
  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public ExportCutVideoActivity_MembersInjector(Provider<NativeAdHelper> nativeAdHelperProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.nativeAdHelperProvider = nativeAdHelperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<ExportCutVideoActivity> create(
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    return new ExportCutVideoActivity_MembersInjector(nativeAdHelperProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(ExportCutVideoActivity instance) {
    // The ad helper is set before the preferences, and neither value is checked for null.
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  public static void injectNativeAdHelper(ExportCutVideoActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }

  // Can be called on its own to replace just this field.
  public static void injectSharedPref(ExportCutVideoActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
