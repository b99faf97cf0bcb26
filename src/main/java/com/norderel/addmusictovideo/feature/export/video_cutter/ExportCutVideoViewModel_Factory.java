/*
 * Builds ExportCutVideoViewModel instances for the dependency graph. Three providers are kept from
 * construction: one for the saved state, one for the local video source and one for the cut
 * executor. get() resolves each of them and forwards the results to newInstance, which calls the
 * ViewModel constructor directly. create is a static shorthand for the constructor.
 */
package com.norderel.addmusictovideo.feature.export.video_cutter;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.CutVideoExecutor;
import com.norderel.addmusictovideo.provider.LocalVideoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportCutVideoViewModel_Factory implements Factory<ExportCutVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalVideoProvider> localVideoProvider;

  private final Provider<CutVideoExecutor> cutVideoExecutorProvider;

  public ExportCutVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalVideoProvider> localVideoProvider,
      Provider<CutVideoExecutor> cutVideoExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localVideoProvider = localVideoProvider;
    this.cutVideoExecutorProvider = cutVideoExecutorProvider;
  }

  @Override
  public ExportCutVideoViewModel get() {
    // Every call resolves all three providers again and returns a distinct ViewModel, so any
    // caching is up to the caller.
    return newInstance(savedStateHandleProvider.get(), localVideoProvider.get(), cutVideoExecutorProvider.get());
  }

  public static ExportCutVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalVideoProvider> localVideoProvider,
      Provider<CutVideoExecutor> cutVideoExecutorProvider) {
    return new ExportCutVideoViewModel_Factory(savedStateHandleProvider, localVideoProvider, cutVideoExecutorProvider);
  }

  // Usable without providers when the dependencies are already at hand; the arguments follow the
  // ViewModel constructor's order.
  public static ExportCutVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalVideoProvider localVideoProvider, CutVideoExecutor cutVideoExecutor) {
    return new ExportCutVideoViewModel(savedStateHandle, localVideoProvider, cutVideoExecutor);
  }
}
