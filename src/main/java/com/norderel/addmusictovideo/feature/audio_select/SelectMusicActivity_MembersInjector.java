/*
 * Injects a SelectMusicActivity's localAudioProvider and exoPlayerWrapper fields from two
 * Providers; injectMembers pulls one value from each and assigns it through the matching static
 * setter.
 */
package com.norderel.addmusictovideo.feature.audio_select;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SuppressWarnings",
    "deprecation"
})
public final class SelectMusicActivity_MembersInjector implements MembersInjector<SelectMusicActivity> {
  private final Provider<LocalAudioProvider> localAudioProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  public SelectMusicActivity_MembersInjector(Provider<LocalAudioProvider> localAudioProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    this.localAudioProvider = localAudioProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
  }

  // Static alternative to the constructor, taking the same two providers in the same order.
  public static MembersInjector<SelectMusicActivity> create(
      Provider<LocalAudioProvider> localAudioProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    return new SelectMusicActivity_MembersInjector(localAudioProvider, exoPlayerWrapperProvider);
  }

  // The static setters assign fields directly, so both fields must be visible from this package.
  public static void injectLocalAudioProvider(SelectMusicActivity instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }

  public static void injectExoPlayerWrapper(SelectMusicActivity instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  @Override
  public void injectMembers(SelectMusicActivity instance) {
    // The local audio provider is set first, then the player; each injection calls get() on both
    // providers anew.
    injectLocalAudioProvider(instance, localAudioProvider.get());
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
  }
}
