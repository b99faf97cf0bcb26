/*
 * Dagger factory for TrimAudioViewModel, which needs a SavedStateHandle and a CutAudioExecutor.
 * Each dependency arrives through its own Provider held in a final field. get() resolves both and
 * hands them to newInstance, which calls the constructor, so every get() yields a new view model;
 * create is a static shortcut for building the factory.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.trim;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.CutAudioExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrimAudioViewModel_Factory implements Factory<TrimAudioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CutAudioExecutor> cutAudioExecutorProvider;

  public TrimAudioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cutAudioExecutorProvider = cutAudioExecutorProvider;
  }

  @Override
  public TrimAudioViewModel get() {
    // Both providers are resolved on every call, saved state first and then the executor, matching
    // the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), cutAudioExecutorProvider.get());
  }

  public static TrimAudioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider) {
    return new TrimAudioViewModel_Factory(savedStateHandleProvider, cutAudioExecutorProvider);
  }

  public static TrimAudioViewModel newInstance(SavedStateHandle savedStateHandle,
      CutAudioExecutor cutAudioExecutor) {
    return new TrimAudioViewModel(savedStateHandle, cutAudioExecutor);
  }
}
