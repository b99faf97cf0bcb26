/*
 * Fills the exoPlayer, sharedPref and nativeAdHelper fields of ExportPelroLinActivity from three
 * providers. injectMembers takes one value from each provider and passes it to the matching static
 * setter, which assigns the field directly, so none of the three fields can be private. Each
 * static setter can also be called by itself to set just one field.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportPelroLinActivity_MembersInjector implements MembersInjector<ExportPelroLinActivity> {
  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  public ExportPelroLinActivity_MembersInjector(Provider<ExoPlayerWrapper> exoPlayerProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<NativeAdHelper> nativeAdHelperProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.nativeAdHelperProvider = nativeAdHelperProvider;
  }

  public static MembersInjector<ExportPelroLinActivity> create(
      Provider<ExoPlayerWrapper> exoPlayerProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    return new ExportPelroLinActivity_MembersInjector(exoPlayerProvider, sharedPrefProvider, nativeAdHelperProvider);
  }

  @Override
  public void injectMembers(ExportPelroLinActivity instance) {
    // Fields are set in the order player, shared pref, ad helper. Each provider is resolved once
    // per injection, and the value is assigned without a null check.
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
  }

  public static void injectExoPlayer(ExportPelroLinActivity instance, ExoPlayerWrapper exoPlayer) {
    // Replaces whatever value the field held before.
    instance.exoPlayer = exoPlayer;
  }

  public static void injectSharedPref(ExportPelroLinActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectNativeAdHelper(ExportPelroLinActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }
}
