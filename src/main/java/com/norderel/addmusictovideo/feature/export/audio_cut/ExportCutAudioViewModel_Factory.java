/*
 * Builds ExportCutAudioViewModel instances for Dagger from four Providers. create only stores the
 * providers, and each get() resolves all four and passes them to newInstance, which calls the view
 * model constructor. newInstance can also be called with ready-made values, skipping the
 * providers.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.CutAudioExecutor;
import com.norderel.addmusictovideo.ffmpeg.FadeAudioExecutor;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportCutAudioViewModel_Factory implements Factory<ExportCutAudioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Named without the Provider suffix, but it holds a Provider of LocalAudioProvider.
   */
  private final Provider<LocalAudioProvider> localAudioProvider;

  private final Provider<CutAudioExecutor> cutAudioExecutorProvider;

  private final Provider<FadeAudioExecutor> fadeAudioExecutorProvider;

  public ExportCutAudioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider,
      Provider<FadeAudioExecutor> fadeAudioExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localAudioProvider = localAudioProvider;
    this.cutAudioExecutorProvider = cutAudioExecutorProvider;
    this.fadeAudioExecutorProvider = fadeAudioExecutorProvider;
  }

  @Override
  public ExportCutAudioViewModel get() {
    // Every call resolves all four providers again, so the two executors are shared between view
    // models only if their component scope makes them so.
    return newInstance(savedStateHandleProvider.get(), localAudioProvider.get(), cutAudioExecutorProvider.get(), fadeAudioExecutorProvider.get());
  }

  public static ExportCutAudioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider,
      Provider<FadeAudioExecutor> fadeAudioExecutorProvider) {
    return new ExportCutAudioViewModel_Factory(savedStateHandleProvider, localAudioProvider, cutAudioExecutorProvider, fadeAudioExecutorProvider);
  }

  /**
   * Parameter order must match the ExportCutAudioViewModel constructor exactly; changing that
   * constructor means updating this method, get, create and the constructor here together.
   */
  public static ExportCutAudioViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalAudioProvider localAudioProvider, CutAudioExecutor cutAudioExecutor,
      FadeAudioExecutor fadeAudioExecutor) {
    return new ExportCutAudioViewModel(savedStateHandle, localAudioProvider, cutAudioExecutor, fadeAudioExecutor);
  }
}
