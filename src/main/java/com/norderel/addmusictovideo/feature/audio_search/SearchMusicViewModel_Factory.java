/*
 * Dagger factory that builds a SearchMusicViewModel from a LocalAudioProvider obtained through a
 * Provider.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import app.localaudio.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchMusicViewModel_Factory implements Factory<SearchMusicViewModel> {
  private final Provider<LocalAudioProvider> localAudioProvider;

  public SearchMusicViewModel_Factory(Provider<LocalAudioProvider> localAudioProvider) {
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public SearchMusicViewModel get() {
    // Each get() pulls a provider value and returns a new view model; nothing here caches the
    // result.
    return newInstance(localAudioProvider.get());
  }

  public static SearchMusicViewModel_Factory create(
      Provider<LocalAudioProvider> localAudioProvider) {
    return new SearchMusicViewModel_Factory(localAudioProvider);
  }

  // Static constructor helper, usable without a factory instance when the dependency is already at
  // hand.
  public static SearchMusicViewModel newInstance(LocalAudioProvider localAudioProvider) {
    return new SearchMusicViewModel(localAudioProvider);
  }
}
