/*
 * Sets an ArrangeAudioActivity's player field from a Provider; injectMembers fetches a value and
 * hands it to the static injectPlayer.
 */
package com.norderel.addmusictovideo.feature.audio_merge;

import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "SuppressWarnings",
    "deprecation"
})
public final class ArrangeAudioActivity_MembersInjector implements MembersInjector<ArrangeAudioActivity> {
  private final Provider<ExoPlayerWrapper> playerProvider;

  public ArrangeAudioActivity_MembersInjector(Provider<ExoPlayerWrapper> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<ArrangeAudioActivity> create(
      Provider<ExoPlayerWrapper> playerProvider) {
    return new ArrangeAudioActivity_MembersInjector(playerProvider);
  }

  // Assigns the field directly, so player must be visible from this package.
  public static void injectPlayer(ArrangeAudioActivity instance, ExoPlayerWrapper player) {
    instance.player = player;
  }

  @Override
  public void injectMembers(ArrangeAudioActivity instance) {
    // get() is called on every injection, so the provider's scoping decides whether instances are
    // shared.
    injectPlayer(instance, playerProvider.get());
  }
}
