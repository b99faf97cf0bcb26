/*
 * Fills the exoPlayer field of a DetailAudioFragment from a Provider of ExoPlayerWrapper, as a
 * Dagger MembersInjector built through create.
 */
package com.norderel.addmusictovideo.feature.audio_select.page_select.fragment.page;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailAudioFragment_MembersInjector implements MembersInjector<DetailAudioFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerProvider;

  public DetailAudioFragment_MembersInjector(Provider<ExoPlayerWrapper> exoPlayerProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
  }

  public static MembersInjector<DetailAudioFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerProvider) {
    return new DetailAudioFragment_MembersInjector(exoPlayerProvider);
  }

  @Override
  public void injectMembers(DetailAudioFragment instance) {
    // Calls get() once on each injection; whether fragments share one wrapper or receive a fresh
    // one depends on how that provider is scoped.
    injectExoPlayer(instance, exoPlayerProvider.get());
  }

  public static void injectExoPlayer(DetailAudioFragment instance, ExoPlayerWrapper exoPlayer) {
    // Assigns the field directly, so exoPlayer on DetailAudioFragment cannot be private to that
    // class.
    instance.exoPlayer = exoPlayer;
  }
}
