/*
 * Builds ExportMergeVideoViewModel from five providers: a saved-state handle, the merge,
 * frame-rate and scale executors, and a local video provider. create only wraps the given
 * providers in a new factory. get resolves every provider on each call and passes the values to
 * newInstance, which calls the view model constructor with them in that fixed order, so no view
 * model exists until get runs.
 */
package com.norderel.addmusictovideo.feature.export.video_merge;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.FrameRateExecutor;
import com.norderel.addmusictovideo.ffmpeg.MergeVideoExecutor;
import com.norderel.addmusictovideo.ffmpeg.ScaleExecutor;
import com.norderel.addmusictovideo.provider.LocalVideoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportMergeVideoViewModel_Factory implements Factory<ExportMergeVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MergeVideoExecutor> mergeVideoExecutorProvider;

  private final Provider<FrameRateExecutor> frameRateExecutorProvider;

  private final Provider<ScaleExecutor> scaleExecutorProvider;

  private final Provider<LocalVideoProvider> localVideoProvider;

  public ExportMergeVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MergeVideoExecutor> mergeVideoExecutorProvider,
      Provider<FrameRateExecutor> frameRateExecutorProvider,
      Provider<ScaleExecutor> scaleExecutorProvider, Provider<LocalVideoProvider> localVideoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mergeVideoExecutorProvider = mergeVideoExecutorProvider;
    this.frameRateExecutorProvider = frameRateExecutorProvider;
    this.scaleExecutorProvider = scaleExecutorProvider;
    this.localVideoProvider = localVideoProvider;
  }

  @Override
  public ExportMergeVideoViewModel get() {
    // Each call returns a fresh view model with freshly resolved dependencies, so this factory
    // never hands out a shared instance.
    return newInstance(savedStateHandleProvider.get(), mergeVideoExecutorProvider.get(), frameRateExecutorProvider.get(), scaleExecutorProvider.get(), localVideoProvider.get());
  }

  public static ExportMergeVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MergeVideoExecutor> mergeVideoExecutorProvider,
      Provider<FrameRateExecutor> frameRateExecutorProvider,
      Provider<ScaleExecutor> scaleExecutorProvider, Provider<LocalVideoProvider> localVideoProvider) {
    // Only stores the providers; none of them is resolved at this point.
    return new ExportMergeVideoViewModel_Factory(savedStateHandleProvider, mergeVideoExecutorProvider, frameRateExecutorProvider, scaleExecutorProvider, localVideoProvider);
  }

  public static ExportMergeVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      MergeVideoExecutor mergeVideoExecutor, FrameRateExecutor frameRateExecutor,
      ScaleExecutor scaleExecutor, LocalVideoProvider localVideoProvider) {
    // The five parameter types are all different, so passing arguments in the wrong order fails at
    // compile time rather than at run time.
    return new ExportMergeVideoViewModel(savedStateHandle, mergeVideoExecutor, frameRateExecutor, scaleExecutor, localVideoProvider);
  }
}
