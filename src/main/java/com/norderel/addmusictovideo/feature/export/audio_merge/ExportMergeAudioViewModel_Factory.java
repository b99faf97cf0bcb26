/*
 * Builds ExportMergeAudioViewModel instances for the dependency graph. The three providers are
 * captured once in the constructor. Each get() resolves all three and passes the results, in the
 * constructor's parameter order, to newInstance, which calls the ViewModel constructor directly.
 * create is a static shorthand for the constructor, and newInstance can be used without any
 * providers.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.MergeAudioExecutor;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExportMergeAudioViewModel_Factory implements Factory<ExportMergeAudioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  private final Provider<MergeAudioExecutor> mergeAudioExecutorProvider;

  public ExportMergeAudioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider,
      Provider<MergeAudioExecutor> mergeAudioExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localAudioProvider = localAudioProvider;
    this.mergeAudioExecutorProvider = mergeAudioExecutorProvider;
  }

  @Override
  public ExportMergeAudioViewModel get() {
    // A new ViewModel is constructed on every call, so holding or reusing an instance is left to
    // the caller.
    return newInstance(savedStateHandleProvider.get(), localAudioProvider.get(), mergeAudioExecutorProvider.get());
  }

  public static ExportMergeAudioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider,
      Provider<MergeAudioExecutor> mergeAudioExecutorProvider) {
    return new ExportMergeAudioViewModel_Factory(savedStateHandleProvider, localAudioProvider, mergeAudioExecutorProvider);
  }

  // The argument order must match the ViewModel constructor: state handle, audio source, merge
  // executor.
  public static ExportMergeAudioViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalAudioProvider localAudioProvider, MergeAudioExecutor mergeAudioExecutor) {
    return new ExportMergeAudioViewModel(savedStateHandle, localAudioProvider, mergeAudioExecutor);
  }
}
