/*
 * Dagger factory that builds a CutAudioViewModel from a SavedStateHandle. get() reads the handle
 * from the provider and constructs a new view model on every call. newInstance() builds one from a
 * handle the caller already holds.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CutAudioViewModel_Factory implements Factory<CutAudioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CutAudioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CutAudioViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CutAudioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CutAudioViewModel_Factory(savedStateHandleProvider);
  }

  public static CutAudioViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CutAudioViewModel(savedStateHandle);
  }
}
