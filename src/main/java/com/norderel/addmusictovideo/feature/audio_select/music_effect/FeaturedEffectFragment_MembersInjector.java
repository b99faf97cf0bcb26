/*
 * Fills a FeaturedEffectFragment's localAudioProvider and sharedPref fields from two javax.inject
 * providers held since construction. On every call, injectMembers asks each provider for an
 * instance with get and hands it to a static setter, which writes the fragment's field directly,
 * so both fields must stay visible to this package.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_effect;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturedEffectFragment_MembersInjector implements MembersInjector<FeaturedEffectFragment> {
  private final Provider<LocalAudioProvider> localAudioProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  public FeaturedEffectFragment_MembersInjector(Provider<LocalAudioProvider> localAudioProvider,
      Provider<SharedPref> sharedPrefProvider) {
    this.localAudioProvider = localAudioProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<FeaturedEffectFragment> create(
      Provider<LocalAudioProvider> localAudioProvider, Provider<SharedPref> sharedPrefProvider) {
    return new FeaturedEffectFragment_MembersInjector(localAudioProvider, sharedPrefProvider);
  }

  @Override
  public void injectMembers(FeaturedEffectFragment instance) {
    // localAudioProvider is set before sharedPref; if localAudioProvider.get throws, sharedPref is
    // left unset.
    injectLocalAudioProvider(instance, localAudioProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  // Being static, it can set the field from an instance already in hand with no provider involved;
  // null is stored as given.
  public static void injectLocalAudioProvider(FeaturedEffectFragment instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }

  public static void injectSharedPref(FeaturedEffectFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
