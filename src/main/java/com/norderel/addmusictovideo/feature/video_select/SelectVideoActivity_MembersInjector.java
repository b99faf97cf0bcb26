/*
 * Fills the select-video activity's sharedPref, exoPlayerWrapper and localVideoProvider fields
 * from three providers. injectMembers takes one value from each provider and hands it to a static
 * setter for that field. Callers can also use the setters directly with values they already hold.
 * The fields are assigned directly, so they must stay visible to this package rather than private.
 */
package com.norderel.addmusictovideo.feature.video_select;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.exo.ExoPlayerWrapper;
import com.norderel.addmusictovideo.provider.LocalVideoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVideoActivity_MembersInjector implements MembersInjector<SelectVideoActivity> {
  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<ExoPlayerWrapper> exoPlayerWrapperProvider;

  private final Provider<LocalVideoProvider> localVideoProvider;

  public SelectVideoActivity_MembersInjector(Provider<SharedPref> sharedPrefProvider,
      Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<LocalVideoProvider> localVideoProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.exoPlayerWrapperProvider = exoPlayerWrapperProvider;
    this.localVideoProvider = localVideoProvider;
  }

  public static MembersInjector<SelectVideoActivity> create(
      Provider<SharedPref> sharedPrefProvider, Provider<ExoPlayerWrapper> exoPlayerWrapperProvider,
      Provider<LocalVideoProvider> localVideoProvider) {
    return new SelectVideoActivity_MembersInjector(sharedPrefProvider, exoPlayerWrapperProvider, localVideoProvider);
  }

  @Override
  public void injectMembers(SelectVideoActivity instance) {
    // Fields are set in the order shared prefs, player wrapper, then video provider, and each
    // provider is asked once per injectMembers call.
    injectSharedPref(instance, sharedPrefProvider.get());
    injectExoPlayerWrapper(instance, exoPlayerWrapperProvider.get());
    injectLocalVideoProvider(instance, localVideoProvider.get());
  }

  public static void injectSharedPref(SelectVideoActivity instance, SharedPref sharedPref) {
    // A plain assignment replaces any earlier value, and a null from the provider is stored
    // without a check.
    instance.sharedPref = sharedPref;
  }

  public static void injectExoPlayerWrapper(SelectVideoActivity instance,
      ExoPlayerWrapper exoPlayerWrapper) {
    instance.exoPlayerWrapper = exoPlayerWrapper;
  }

  public static void injectLocalVideoProvider(SelectVideoActivity instance,
      LocalVideoProvider localVideoProvider) {
    instance.localVideoProvider = localVideoProvider;
  }
}
