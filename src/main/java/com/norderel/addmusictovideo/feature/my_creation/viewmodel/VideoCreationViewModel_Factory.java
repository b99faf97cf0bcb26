/*
 * Builds VideoCreationViewModel objects for Dagger from a Provider of LocalVideoProvider. The
 * static newInstance is the one place the constructor is called, create wraps a provider, and get
 * asks that provider for a value before delegating to newInstance.
 */
package com.norderel.addmusictovideo.feature.my_creation.viewmodel;

import com.norderel.addmusictovideo.provider.LocalVideoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCreationViewModel_Factory implements Factory<VideoCreationViewModel> {
  private final Provider<LocalVideoProvider> localVideoProvider;

  public VideoCreationViewModel_Factory(Provider<LocalVideoProvider> localVideoProvider) {
    this.localVideoProvider = localVideoProvider;
  }

  @Override
  public VideoCreationViewModel get() {
    // Queries the provider on every call, so whether ViewModels share a LocalVideoProvider depends
    // on how that provider is bound.
    return newInstance(localVideoProvider.get());
  }

  public static VideoCreationViewModel_Factory create(
      Provider<LocalVideoProvider> localVideoProvider) {
    return new VideoCreationViewModel_Factory(localVideoProvider);
  }

  public static VideoCreationViewModel newInstance(LocalVideoProvider localVideoProvider) {
    return new VideoCreationViewModel(localVideoProvider);
  }
}
