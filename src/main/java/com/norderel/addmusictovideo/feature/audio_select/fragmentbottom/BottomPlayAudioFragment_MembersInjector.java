/*
 * Fills the three injectable fields of a BottomPlayAudioFragment from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers then pulls a value from
 * each provider and passes it to a static setter that writes the field directly. For that to work,
 * those fragment fields must stay non-private and reachable from this package.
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
public final class BottomPlayAudioFragment_MembersInjector implements MembersInjector<BottomPlayAudioFragment> {
  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public BottomPlayAudioFragment_MembersInjector(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.localAudioProvider = localAudioProvider;
  }

  public static MembersInjector<BottomPlayAudioFragment> create(
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalAudioProvider> localAudioProvider) {
    return new BottomPlayAudioFragment_MembersInjector(exoPlayerWrapperProvider, sharedPrefProvider, localAudioProvider);
  }

  @Override
  public void injectMembers(BottomPlayAudioFragment instance) {
    // Values are taken from the providers only here, at injection time. Whether each call yields a
    // shared or a new object depends on how that binding is scoped.
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectLocalAudioProvider(instance, localAudioProvider.get());
  }

  // Static setters let other injection code assign one field without building this injector. They
  // store whatever is passed, null included.
  public static void injectExoPlayerWrapper(BottomPlayAudioFragment instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectSharedPref(BottomPlayAudioFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectLocalAudioProvider(BottomPlayAudioFragment instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }
}
