package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.FadeAudioExecutor;
import com.norderel.addmusictovideo.ffmpeg.MediaConverterExecutor;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from four providers; the argument order must match the view model
 * constructor exactly.
 */
public final class ExportPelroLinViewModel_Factory implements Factory<ExportPelroLinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MediaConverterExecutor> mediaConverterExecutorProvider;

  private final Provider<FadeAudioExecutor> fadeAudioExecutorProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public ExportPelroLinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaConverterExecutor> mediaConverterExecutorProvider,
      Provider<FadeAudioExecutor> fadeAudioExecutorProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mediaConverterExecutorProvider = mediaConverterExecutorProvider;
    this.fadeAudioExecutorProvider = fadeAudioExecutorProvider;
    this.localAudioProvider = localAudioProvider;
  }

  /**
   * Every call resolves all four providers and returns a new view model, so caching is left to the
   * ViewModelStore.
   */
  @Override
  public ExportPelroLinViewModel get() {
    return newInstance(savedStateHandleProvider.get(), mediaConverterExecutorProvider.get(), fadeAudioExecutorProvider.get(), localAudioProvider.get());
  }

  public static ExportPelroLinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MediaConverterExecutor> mediaConverterExecutorProvider,
      Provider<FadeAudioExecutor> fadeAudioExecutorProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new ExportPelroLinViewModel_Factory(savedStateHandleProvider, mediaConverterExecutorProvider, fadeAudioExecutorProvider, localAudioProvider);
  }

  /**
   * Creates the view model from ready instances, so callers can skip the providers.
   */
  public static ExportPelroLinViewModel newInstance(SavedStateHandle savedStateHandle,
      MediaConverterExecutor mediaConverterExecutor, FadeAudioExecutor fadeAudioExecutor,
      LocalAudioProvider localAudioProvider) {
    return new ExportPelroLinViewModel(savedStateHandle, mediaConverterExecutor, fadeAudioExecutor, localAudioProvider);
  }
}
