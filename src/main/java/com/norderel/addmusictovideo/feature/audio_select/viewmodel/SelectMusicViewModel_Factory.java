/*
 * Builds SelectMusicViewModel instances from three providers: a SavedStateHandle, a
 * LocalAudioProvider from the provider package, and the SharedPref cache. The factory is made
 * through create, and each get() pulls one value from every provider and passes them to
 * newInstance, which forwards them unchanged to the constructor.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMusicViewModel_Factory implements Factory<SelectMusicViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public SelectMusicViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider, Provider<SharedPref> sharedPrefProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localAudioProvider = localAudioProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public SelectMusicViewModel get() {
    // Arguments are requested in constructor order, handle, audio provider, then SharedPref, and a
    // new view model is returned each time.
    return newInstance(savedStateHandleProvider.get(), localAudioProvider.get(), sharedPrefProvider.get());
  }

  public static SelectMusicViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocalAudioProvider> localAudioProvider, Provider<SharedPref> sharedPrefProvider) {
    // Argument order here must match the constructor parameters, since all three are positional
    // and of different types.
    return new SelectMusicViewModel_Factory(savedStateHandleProvider, localAudioProvider, sharedPrefProvider);
  }

  public static SelectMusicViewModel newInstance(SavedStateHandle savedStateHandle,
      LocalAudioProvider localAudioProvider, SharedPref sharedPref) {
    // Lets callers build the view model directly when all three dependencies are already at hand,
    // skipping the providers.
    return new SelectMusicViewModel(savedStateHandle, localAudioProvider, sharedPref);
  }
}
