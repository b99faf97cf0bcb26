/*
 * Builds MyMusicViewModel instances from a single provider whose get() is passed to newInstance on
 * every call. Its LocalAudioProvider is imported from app.localaudio, not from the provider
 * package that the other view-model factories here use.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import app.localaudio.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMusicViewModel_Factory implements Factory<MyMusicViewModel> {
  private final Provider<LocalAudioProvider> localAudioProvider;

  public MyMusicViewModel_Factory(Provider<LocalAudioProvider> localAudioProvider) {
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public MyMusicViewModel get() {
    // A new view model on every call; nothing is cached in the factory.
    return newInstance(localAudioProvider.get());
  }

  public static MyMusicViewModel_Factory create(
      Provider<LocalAudioProvider> localAudioProvider) {
    return new MyMusicViewModel_Factory(localAudioProvider);
  }

  public static MyMusicViewModel newInstance(LocalAudioProvider localAudioProvider) {
    // Lets callers build the view model directly when they already hold a LocalAudioProvider.
    return new MyMusicViewModel(localAudioProvider);
  }
}
