/*
 * Dagger factory that builds a PageViewModel from a SavedStateHandle provider. The constructor and
 * create only store the provider. get resolves it on each call and passes the handle to
 * newInstance, so each call returns a new view model.
 */
package com.norderel.addmusictovideo.feature.image_to_video.dialog.pagertooltext.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PageViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static PageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PageViewModel_Factory(savedStateHandleProvider);
  }

  public static PageViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PageViewModel(savedStateHandle);
  }
}
