/*
 * Builds GroupSongViewModel instances from two providers, one for a SavedStateHandle and one for a
 * LocalAudioProvider from the provider package. The factory is made through create, and get()
 * pulls one value from each provider and hands them to newInstance, which calls the constructor.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSongViewModel_Factory implements Factory<GroupSongViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public GroupSongViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public GroupSongViewModel get() {
    // Each call builds a new view model; the saved-state handle is requested before the audio
    // provider, and the factory keeps no instance of its own.
    return newInstance(savedStateHandleProvider.get(), localAudioProvider.get());
  }

  public static GroupSongViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new GroupSongViewModel_Factory(savedStateHandleProvider, localAudioProvider);
  }

  public static GroupSongViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalAudioProvider localAudioProvider) {
    // Usable directly when both dependencies are already at hand, skipping the providers.
    return new GroupSongViewModel(savedStateHandle, localAudioProvider);
  }
}
