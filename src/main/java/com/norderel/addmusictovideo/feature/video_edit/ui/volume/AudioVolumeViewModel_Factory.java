/*
 * Dagger factory that creates an AudioVolumeViewModel from a SavedStateHandle obtained through a
 * Provider. get() asks the provider for the handle each time and forwards it to newInstance, which
 * runs the constructor, so every call returns a new view model; create only wraps the provider.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioVolumeViewModel_Factory implements Factory<AudioVolumeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AudioVolumeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AudioVolumeViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static AudioVolumeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AudioVolumeViewModel_Factory(savedStateHandleProvider);
  }

  public static AudioVolumeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AudioVolumeViewModel(savedStateHandle);
  }
}
