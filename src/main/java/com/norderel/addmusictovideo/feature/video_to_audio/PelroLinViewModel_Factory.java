/*
 * Lets Dagger build PelroLinViewModel. create() wraps four providers, and get() reads one value
 * from each and hands them to newInstance(), which calls the view model constructor. newInstance()
 * is static, so code holding ready objects can build a view model without providers. Whether a
 * provider gives a shared or a new object depends on the binding behind it, not on this class.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.ffmpeg.MediaConverterExecutor;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PelroLinViewModel from four dependencies. Every get() call creates a new view model
 * with fresh values pulled from each provider.
 */
public final class PelroLinViewModel_Factory implements Factory<PelroLinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  private final Provider<MediaConverterExecutor> mediaConverterExecutorProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PelroLinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerProvider,
      Provider<MediaConverterExecutor> mediaConverterExecutorProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaConverterExecutorProvider = mediaConverterExecutorProvider;
    this.localAudioProvider = localAudioProvider;
  }

  @Override
  public PelroLinViewModel get() {
    // The argument order must match the PelroLinViewModel constructor: state handle, player,
    // converter, audio provider.
    return newInstance(savedStateHandleProvider.get(), exoPlayerProvider.get(), mediaConverterExecutorProvider.get(), localAudioProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument executor factories that share one
   * instance, because this one holds providers.
   */
  public static PelroLinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerProvider,
      Provider<MediaConverterExecutor> mediaConverterExecutorProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new PelroLinViewModel_Factory(savedStateHandleProvider, exoPlayerProvider, mediaConverterExecutorProvider, localAudioProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no checks of its own.
   */
  public static PelroLinViewModel newInstance(SavedStateHandle savedStateHandle,
      ExoPlayerWrapper exoPlayer, MediaConverterExecutor mediaConverterExecutor,
      LocalAudioProvider localAudioProvider) {
    return new PelroLinViewModel(savedStateHandle, exoPlayer, mediaConverterExecutor, localAudioProvider);
  }
}
