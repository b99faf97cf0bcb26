/*
 * Builds DownloadedViewModel instances for Dagger, giving each one the SavedStateHandle taken from
 * the held provider. create wraps a provider in a new factory, and newInstance builds a view model
 * straight from a handle.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadedViewModel_Factory implements Factory<DownloadedViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DownloadedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DownloadedViewModel get() {
    // A new view model is built on every call, because the handle is fetched each time and passed
    // to newInstance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static DownloadedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DownloadedViewModel_Factory(savedStateHandleProvider);
  }

  public static DownloadedViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new DownloadedViewModel(savedStateHandle);
  }
}
