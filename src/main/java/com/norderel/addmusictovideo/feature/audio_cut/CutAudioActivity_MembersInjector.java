/*
 * Dagger members injector that fills the sharedPref and exoPlayerWrapper fields of an existing
 * CutAudioActivity. injectMembers asks each provider for a value and passes it to one static
 * setter per field. Other injection code can also call those setters directly.
 */
package com.norderel.addmusictovideo.feature.audio_cut;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CutAudioActivity_MembersInjector implements MembersInjector<CutAudioActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  public CutAudioActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
  }

  public static MembersInjector<CutAudioActivity> create(Provider<SharedPref> sharedPrefProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider) {
    return new CutAudioActivity_MembersInjector(sharedPrefProvider, exoPlayerWrapperProvider);
  }

  @Override
  public void injectMembers(CutAudioActivity instance) {
    // The providers are read on every injection, so the provider's scope decides whether the
    // activity gets a shared or a fresh SharedPref and ExoPlayerWrapper.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
  }

  public static void injectSharedPref(CutAudioActivity instance, SharedPref sharedPref) {
    // Writes the field directly, so the field must stay visible within this package and cannot be
    // private.
    instance.sharedPref = sharedPref;
  }

  public static void injectExoPlayerWrapper(CutAudioActivity instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }
}
