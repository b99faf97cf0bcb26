/*
 * Fills the three injectable fields of an ExportMergeAudioActivity from providers held since
 * construction. injectMembers pulls one value from each provider and passes it to the matching
 * static setter, which writes straight into the activity's field. The setters can also be called
 * on their own to set a single field. The fields must be visible within this package for these
 * direct assignments to compile.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportMergeAudioActivity_MembersInjector implements MembersInjector<ExportMergeAudioActivity> {
  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  public ExportMergeAudioActivity_MembersInjector(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.nativeAdHelperProvider = nativeAdHelperProvider;
  }

  public static MembersInjector<ExportMergeAudioActivity> create(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    return new ExportMergeAudioActivity_MembersInjector(exoPlayerWrapperProvider, sharedPrefProvider, nativeAdHelperProvider);
  }

  @Override
  public void injectMembers(ExportMergeAudioActivity instance) {
    // Each call fetches a value from every provider in this order: player wrapper, preferences, ad
    // helper. Nothing checks for null, so whatever a provider returns is stored.
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
  }

  // Assigns without any checks, so a second call simply overwrites the field.
  public static void injectExoPlayerWrapper(ExportMergeAudioActivity instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectSharedPref(ExportMergeAudioActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectNativeAdHelper(ExportMergeAudioActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }
}
