/*
 * Fills a GroupSongActivity's sharedPref and localAudioProvider fields from two javax.inject
 * providers held since construction. On every call, injectMembers asks each provider for an
 * instance with get and passes it to a static setter, which writes the activity's field directly,
 * so both fields must stay visible to this package.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_online;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.provider.LocalAudioProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSongActivity_MembersInjector implements MembersInjector<GroupSongActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public GroupSongActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.localAudioProvider = localAudioProvider;
  }

  public static MembersInjector<GroupSongActivity> create(Provider<SharedPref> sharedPrefProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new GroupSongActivity_MembersInjector(sharedPrefProvider, localAudioProvider);
  }

  @Override
  public void injectMembers(GroupSongActivity instance) {
    // sharedPref is set first, the reverse of the fragment injectors; if sharedPrefProvider.get
    // throws, localAudioProvider stays unset.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectLocalAudioProvider(instance, localAudioProvider.get());
  }

  // Being static, it can set the field without a provider; null is stored as given.
  public static void injectSharedPref(GroupSongActivity instance, SharedPref sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectLocalAudioProvider(GroupSongActivity instance,
      LocalAudioProvider localAudioProvider) {
    instance.localAudioProvider = localAudioProvider;
  }
}
