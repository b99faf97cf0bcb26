/*
 * Fills an ExportEditVideoActivity's NativeAdHelper and SharedPref fields from two Providers,
 * asking each for a value on every injectMembers call. The static setters can also assign a single
 * field directly when a value is already in hand.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportEditVideoActivity_MembersInjector implements MembersInjector<ExportEditVideoActivity> {
  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public ExportEditVideoActivity_MembersInjector(Provider<NativeAdHelper> nativeAdHelperProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.nativeAdHelperProvider = nativeAdHelperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<ExportEditVideoActivity> create(
      Provider<NativeAdHelper> nativeAdHelperProvider, Provider<SharedPref> sharedPrefProvider) {
    return new ExportEditVideoActivity_MembersInjector(nativeAdHelperProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(ExportEditVideoActivity instance) {
    // The ad helper is assigned before SharedPref; because these are plain field writes from
    // another class, both fields must be at least package-private in the activity.
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectNativeAdHelper(ExportEditVideoActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }

  public static void injectSharedPref(ExportEditVideoActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
