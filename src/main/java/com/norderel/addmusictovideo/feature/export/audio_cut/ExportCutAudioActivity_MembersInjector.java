/*
 * Fills an ExportCutAudioActivity's SharedPref, ExoPlayerWrapper and NativeAdHelper fields from
 * three Providers, asking each for a value on every injectMembers call. The static setters assign
 * one field at a time and can be used without the providers. Nothing here checks for null or for
 * an earlier injection, so calling injectMembers twice simply overwrites all three fields with new
 * provider values.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import com.media.audiocuter.ads.native_ad.NativeAdHelper;
import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportCutAudioActivity_MembersInjector implements MembersInjector<ExportCutAudioActivity> {
  /**
   * Providers are kept rather than values so each injectMembers call can resolve its own
   * instances.
   */
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<NativeAdHelper> nativeAdHelperProvider;

  public ExportCutAudioActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.nativeAdHelperProvider = nativeAdHelperProvider;
  }

  public static MembersInjector<ExportCutAudioActivity> create(
      Provider<SharedPref> sharedPrefProvider, Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<NativeAdHelper> nativeAdHelperProvider) {
    return new ExportCutAudioActivity_MembersInjector(sharedPrefProvider, exoPlayerWrapperProvider, nativeAdHelperProvider);
  }

  @Override
  public void injectMembers(ExportCutAudioActivity instance) {
    // Fields are set in the order SharedPref, player wrapper, ad helper; each is a direct field
    // write, so all three must be at least package-private in the activity.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectNativeAdHelper(instance, nativeAdHelperProvider.get());
  }

  /**
   * Stores the argument as given, including null.
   */
  public static void injectSharedPref(ExportCutAudioActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  /**
   * Whether the activity gets its own player wrapper or a shared one is decided by the wrapper's
   * scope in the component, not here.
   */
  public static void injectExoPlayerWrapper(ExportCutAudioActivity instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectNativeAdHelper(ExportCutAudioActivity instance,
      NativeAdHelper nativeAdHelper) {
    instance.nativeAdHelper = nativeAdHelper;
  }
}
