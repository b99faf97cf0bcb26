/*
 * Builds CutVideoViewModel instances for Dagger. The factory keeps Providers for a
 * SavedStateHandle, an ExoPlayerWrapper and a CutVideoExecutor. Each get() pulls one value from
 * each Provider and passes all three to the constructor through newInstance. create wraps existing
 * Providers into a factory, while newInstance lets a caller construct the model from values it
 * already holds.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.ffmpeg.CutVideoExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutVideoViewModel_Factory implements Factory<CutVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<CutVideoExecutor> cutVideoExecutorProvider;

  public CutVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<CutVideoExecutor> cutVideoExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.cutVideoExecutorProvider = cutVideoExecutorProvider;
  }

  @Override
  public CutVideoViewModel get() {
    // Values are fetched in constructor order, and a new view model is made on every call, since
    // nothing here caches the result.
    return newInstance(savedStateHandleProvider.get(), exoPlayerWrapperProvider.get(), cutVideoExecutorProvider.get());
  }

  public static CutVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<CutVideoExecutor> cutVideoExecutorProvider) {
    return new CutVideoViewModel_Factory(savedStateHandleProvider, exoPlayerWrapperProvider, cutVideoExecutorProvider);
  }

  /**
   * The only place that calls the constructor, used both by get() and by callers that already have
   * all three dependencies.
   */
  public static CutVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      ExoPlayerWrapper exoPlayerWrapper, CutVideoExecutor cutVideoExecutor) {
    return new CutVideoViewModel(savedStateHandle, exoPlayerWrapper, cutVideoExecutor);
  }
}
