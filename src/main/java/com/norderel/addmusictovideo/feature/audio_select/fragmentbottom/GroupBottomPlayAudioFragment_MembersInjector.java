/*
 * Sets the player wrapper, shared preferences and local audio provider fields of a
 * GroupBottomPlayAudioFragment. One Provider is held per dependency, and none is read until
 * injectMembers runs. That method fetches each value and routes it through the matching static
 * setter, which assigns the fragment's field directly. The fields therefore need at least package
 * visibility.
 */
package com.norderel.addmusictovideo.feature.audio_select.fragmentbottom;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupBottomPlayAudioFragment_MembersInjector implements MembersInjector<GroupBottomPlayAudioFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public GroupBottomPlayAudioFragment_MembersInjector(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.localAudioProvider = localAudioProvider;
  }

  public static MembersInjector<GroupBottomPlayAudioFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    return new GroupBottomPlayAudioFragment_MembersInjector(exoPlayerWrapperProvider, sharedPrefProvider, localAudioProvider);
  }

  @Override
  public void injectMembers(GroupBottomPlayAudioFragment instance) {
    // The three fields are written in a fixed order, each as soon as its provider returns. If a
    // provider throws, the fields earlier in the list are already set and the later ones stay
    // unset.
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectLocalAudioProvider(instance, localAudioProvider.get());
  }

  // Callable without an injector instance. Each setter writes only its own field and never checks
  // the value.
  public static void injectExoPlayerWrapper(GroupBottomPlayAudioFragment instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectSharedPref(GroupBottomPlayAudioFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectLocalAudioProvider(GroupBottomPlayAudioFragment instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }
}
