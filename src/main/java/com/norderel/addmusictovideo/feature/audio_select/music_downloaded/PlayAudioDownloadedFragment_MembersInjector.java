/*
 * Injects an ExoPlayerWrapper, a SharedPref and a LocalAudioProvider into a
 * PlayAudioDownloadedFragment. The injector stores one Provider per type when it is constructed,
 * either directly or through create. When injectMembers is called, it asks each provider for a
 * value and writes it into the fragment through a static setter. Those setters assign the
 * fragment's fields directly, so the fields must stay non-private within this package.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayAudioDownloadedFragment_MembersInjector implements MembersInjector<PlayAudioDownloadedFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public PlayAudioDownloadedFragment_MembersInjector(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.localAudioProvider = localAudioProvider;
  }

  public static MembersInjector<PlayAudioDownloadedFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    return new PlayAudioDownloadedFragment_MembersInjector(exoPlayerWrapperProvider, sharedPrefProvider, localAudioProvider);
  }

  @Override
  public void injectMembers(PlayAudioDownloadedFragment instance) {
    // The providers are read only when injection happens, not when the injector is built.
    // Injecting the same fragment twice simply overwrites each field with the value the provider
    // returns next.
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectLocalAudioProvider(instance, localAudioProvider.get());
  }

  // Public and static so that other injection code can set a single field on its own. The argument
  // is stored exactly as given, without checks.
  public static void injectExoPlayerWrapper(PlayAudioDownloadedFragment instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectSharedPref(PlayAudioDownloadedFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectLocalAudioProvider(PlayAudioDownloadedFragment instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }
}
