/*
 * Builds VideoExportedViewModel instances for Dagger from a SavedStateHandle and an
 * ExoPlayerWrapper, each taken from its own provider. get() fetches both values and passes them to
 * newInstance. The static create builds the factory itself, and newInstance can build the view
 * model from values the caller already has.
 */
package com.norderel.addmusictovideo.feature.video_exported;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoExportedViewModel_Factory implements Factory<VideoExportedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  public VideoExportedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
  }

  @Override
  public VideoExportedViewModel get() {
    // Both providers are queried on every get(), so whether instances are shared depends on how
    // those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), exoPlayerWrapperProvider.get());
  }

  public static VideoExportedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    return new VideoExportedViewModel_Factory(savedStateHandleProvider, exoPlayerWrapperProvider);
  }

  public static VideoExportedViewModel newInstance(SavedStateHandle savedStateHandle,
      ExoPlayerWrapper exoPlayerWrapper) {
    return new VideoExportedViewModel(savedStateHandle, exoPlayerWrapper);
  }
}
