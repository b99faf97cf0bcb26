/*
 * Fills the exoPlayer field of a FolderFragment from a Provider of ExoPlayerWrapper, as a Dagger
 * MembersInjector built through create.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderFragment_MembersInjector implements MembersInjector<FolderFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  public FolderFragment_MembersInjector(Provider<ExoPlayerWrapper> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<FolderFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerProvider) {
    return new FolderFragment_MembersInjector(exoPlayerProvider);
  }

  @Override
  public void injectMembers(FolderFragment instance) {
    // Calls get() once on each injection; whether fragments share one wrapper or receive a fresh
    // one depends on that provider's scope.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  public static void injectExoPlayer(FolderFragment instance, ExoPlayerWrapper exoPlayer) {
    // Assigns the field directly, so exoPlayer on FolderFragment cannot be private to that class.
    instance.exoPlayer = exoPlayer;
  }
}
