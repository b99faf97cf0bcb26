/*
 * Creates SelectVideoViewModel instances for Dagger, passing the single LocalVideoProvider
 * dependency, which get() fetches from its provider on every call. create and newInstance are
 * static entry points for building the factory or the view model directly.
 */
package com.norderel.addmusictovideo.feature.video_select;

import app.localaudio.LocalVideoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectVideoViewModel_Factory implements Factory<SelectVideoViewModel> {
  private final Provider<LocalVideoProvider> localVideoProvider;

  public SelectVideoViewModel_Factory(Provider<LocalVideoProvider> localVideoProvider) {
    this.localVideoProvider = localVideoProvider;
  }

  @Override
  public SelectVideoViewModel get() {
    return newInstance(localVideoProvider.get());
  }

  public static SelectVideoViewModel_Factory create(
      Provider<LocalVideoProvider> localVideoProvider) {
    return new SelectVideoViewModel_Factory(localVideoProvider);
  }

  public static SelectVideoViewModel newInstance(LocalVideoProvider localVideoProvider) {
    return new SelectVideoViewModel(localVideoProvider);
  }
}
