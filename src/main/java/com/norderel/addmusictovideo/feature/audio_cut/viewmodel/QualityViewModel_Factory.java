/*
 * Dagger factory that builds a QualityViewModel from a SavedStateHandle and a LocalAudioProvider.
 * get() reads each argument from its own provider on every call. create() wraps the two providers,
 * and newInstance() builds a view model from values the caller already holds.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.localaudio.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityViewModel_Factory implements Factory<QualityViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public QualityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public QualityViewModel get() {
    // Each call makes a new view model. Whether successive view models share one
    // LocalAudioProvider depends on how that provider is scoped.
    return newInstance(savedStateHandleProvider.get(), localAudioProvider.get());
  }

  public static QualityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new QualityViewModel_Factory(savedStateHandleProvider, localAudioProvider);
  }

  public static QualityViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalAudioProvider localAudioProvider) {
    return new QualityViewModel(savedStateHandle, localAudioProvider);
  }
}
