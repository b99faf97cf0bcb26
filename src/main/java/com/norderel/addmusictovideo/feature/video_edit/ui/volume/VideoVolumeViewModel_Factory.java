/*
 * Dagger factory that creates a VideoVolumeViewModel from a SavedStateHandle obtained through a
 * Provider. get() fetches the handle from the provider on every call and passes it to newInstance,
 * which runs the constructor, so each call returns a new view model; create only wraps the
 * provider.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.volume;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoVolumeViewModel_Factory implements Factory<VideoVolumeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VideoVolumeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VideoVolumeViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static VideoVolumeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VideoVolumeViewModel_Factory(savedStateHandleProvider);
  }

  public static VideoVolumeViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VideoVolumeViewModel(savedStateHandle);
  }
}
