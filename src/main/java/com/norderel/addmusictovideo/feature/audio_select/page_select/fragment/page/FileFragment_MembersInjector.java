/*
 * Fills the exoPlayer field of a FileFragment from a Provider of ExoPlayerWrapper, as a Dagger
 * MembersInjector built through create.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileFragment_MembersInjector implements MembersInjector<FileFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  public FileFragment_MembersInjector(Provider<ExoPlayerWrapper> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<FileFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerProvider) {
    return new FileFragment_MembersInjector(exoPlayerProvider);
  }

  @Override
  public void injectMembers(FileFragment instance) {
    // Calls get() once on each injection; sharing of the wrapper across fragments depends on how
    // that provider is scoped.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  public static void injectExoPlayer(FileFragment instance, ExoPlayerWrapper exoPlayer) {
    // Assigns the field directly, so exoPlayer on FileFragment cannot be private to that class.
    instance.exoPlayer = exoPlayer;
  }
}
