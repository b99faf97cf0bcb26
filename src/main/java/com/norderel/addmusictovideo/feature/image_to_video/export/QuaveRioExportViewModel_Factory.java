package com.norderel.addmusictovideo.feature.image_to_video.export;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.QuaveRioExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh QuaveRioExportViewModel on every get(). The SavedStateHandle and
 * QuaveRioExecutor are fetched from their providers each time, and nothing is kept.
 */
public final class QuaveRioExportViewModel_Factory implements Factory<QuaveRioExportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuaveRioExecutor> quaveRioExecutorProvider;

  public QuaveRioExportViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuaveRioExecutor> quaveRioExecutorProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.quaveRioExecutorProvider = quaveRioExecutorProvider;
  }

  @Override
  public QuaveRioExportViewModel get() {
    return newInstance(savedStateHandleProvider.get(), quaveRioExecutorProvider.get());
  }

  public static QuaveRioExportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuaveRioExecutor> quaveRioExecutorProvider) {
    return new QuaveRioExportViewModel_Factory(savedStateHandleProvider, quaveRioExecutorProvider);
  }

  /**
   * Takes plain values, so the ViewModel can be built without providers.
   */
  public static QuaveRioExportViewModel newInstance(SavedStateHandle savedStateHandle,
      QuaveRioExecutor quaveRioExecutor) {
    return new QuaveRioExportViewModel(savedStateHandle, quaveRioExecutor);
  }
}
