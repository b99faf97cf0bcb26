/*
 * Dagger factory producing an EditVideoViewModel from a SavedStateHandle held behind a Provider.
 * get() resolves the provider each time and delegates to newInstance, which calls the constructor,
 * so repeated calls give separate view models; create builds the factory around a given provider.
 */
package com.norderel.addmusictovideo.feature.video_edit.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoViewModel_Factory implements Factory<EditVideoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditVideoViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static EditVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditVideoViewModel_Factory(savedStateHandleProvider);
  }

  public static EditVideoViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EditVideoViewModel(savedStateHandle);
  }
}
