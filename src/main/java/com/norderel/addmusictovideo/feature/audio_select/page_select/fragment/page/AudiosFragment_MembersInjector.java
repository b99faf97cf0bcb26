/*
 * Fills the exoPlayer field of an AudiosFragment from a Provider of ExoPlayerWrapper, as a Dagger
 * MembersInjector built through create.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudiosFragment_MembersInjector implements MembersInjector<AudiosFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  public AudiosFragment_MembersInjector(Provider<ExoPlayerWrapper> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<AudiosFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerProvider) {
    return new AudiosFragment_MembersInjector(exoPlayerProvider);
  }

  @Override
  public void injectMembers(AudiosFragment instance) {
    // Calls get() once on each injection; whether fragments share one wrapper or get a fresh one
    // depends on how that provider is scoped.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  public static void injectExoPlayer(AudiosFragment instance, ExoPlayerWrapper exoPlayer) {
    // Writes the field directly, so exoPlayer on AudiosFragment cannot be private and must stay in
    // this package's reach.
    instance.exoPlayer = exoPlayer;
  }
}
