/*
 * Dagger factory that builds an ExportedAudioViewModel from a SavedStateHandle and a player
 * wrapper. get() reads each from its provider on every call, and newInstance() builds one from
 * values the caller already holds. The player type comes from media.player, not from the exo
 * package's ExoPlayerWrapper.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.lifecycle.SavedStateHandle;

import media.player.ExoPlayerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportedAudioViewModel_Factory implements Factory<ExportedAudioViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExoPlayerWrapper> playerWrapperProvider;

  public ExportedAudioViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> playerWrapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.playerWrapperProvider = playerWrapperProvider;
  }

  @Override
  public ExportedAudioViewModel get() {
    // A new view model is made per call. Whether it shares a player with other view models depends
    // on the scope of playerWrapperProvider.
    return newInstance(savedStateHandleProvider.get(), playerWrapperProvider.get());
  }

  public static ExportedAudioViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExoPlayerWrapper> playerWrapperProvider) {
    return new ExportedAudioViewModel_Factory(savedStateHandleProvider, playerWrapperProvider);
  }

  public static ExportedAudioViewModel newInstance(SavedStateHandle savedStateHandle,
      ExoPlayerWrapper playerWrapper) {
    return new ExportedAudioViewModel(savedStateHandle, playerWrapper);
  }
}
