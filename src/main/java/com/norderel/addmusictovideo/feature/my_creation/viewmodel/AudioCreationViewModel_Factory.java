/*
 * Builds AudioCreationViewModel objects for Dagger from a Provider of LocalAudioProvider. The
 * static newInstance is the one place the constructor is called, create wraps a provider, and get
 * asks that provider for a value before delegating to newInstance.
 */
package com.norderel.addmusictovideo.feature.my_creation.viewmodel;

import app.localaudio.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioCreationViewModel_Factory implements Factory<AudioCreationViewModel> {
  private final Provider<LocalAudioProvider> localAudioProvider;

  public AudioCreationViewModel_Factory(Provider<LocalAudioProvider> localAudioProvider) {
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public AudioCreationViewModel get() {
    // Queries the provider on every call, so whether ViewModels share a LocalAudioProvider depends
    // on how that provider is bound.
    return newInstance(localAudioProvider.get());
  }

  public static AudioCreationViewModel_Factory create(
      Provider<LocalAudioProvider> localAudioProvider) {
    return new AudioCreationViewModel_Factory(localAudioProvider);
  }

  public static AudioCreationViewModel newInstance(LocalAudioProvider localAudioProvider) {
    return new AudioCreationViewModel(localAudioProvider);
  }
}
