/*
 * Fills a MyMusicFragment's sharedPref field from a provider held since construction. On every
 * call, injectMembers calls the provider's get and passes the result to the static setter.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_offline;

import com.norderel.addmusictovideo.cache.SharedPref;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyMusicFragment_MembersInjector implements MembersInjector<MyMusicFragment> {
  private final Provider<SharedPref> sharedPrefProvider;

  public MyMusicFragment_MembersInjector(Provider<SharedPref> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<MyMusicFragment> create(Provider<SharedPref> sharedPrefProvider) {
    return new MyMusicFragment_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(MyMusicFragment instance) {
    injectSharedPref(instance, sharedPrefProvider.get());
  }

  // Writes the field directly, so sharedPref must stay visible to this package; null is stored as
  // given.
  public static void injectSharedPref(MyMusicFragment instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }
}
