/*
 * Creates AudioEffectViewModel instances from a SavedStateHandle Provider. get() takes a handle
 * and passes it through newInstance to the constructor. create wraps a Provider into the factory.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioEffectViewModel_Factory implements Factory<AudioEffectViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AudioEffectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AudioEffectViewModel get() {
    // A new view model is built on every call, since nothing here caches the result.
    return newInstance(savedStateHandleProvider.get());
  }

  public static AudioEffectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AudioEffectViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * The single constructor call, shared by get() and by callers that already hold a
   * SavedStateHandle.
   */
  public static AudioEffectViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AudioEffectViewModel(savedStateHandle);
  }
}
