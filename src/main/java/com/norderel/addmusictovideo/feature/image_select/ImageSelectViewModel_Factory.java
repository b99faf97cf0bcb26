/*
 * Dagger factory that builds an ImageSelectViewModel from a saved-state handle, shared preferences
 * and a local image provider. The constructor and create only store the three providers. get
 * resolves them on each call and passes the results to newInstance, which invokes the constructor.
 */
package com.norderel.addmusictovideo.feature.image_select;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.cache.SharedPref;
import com.norderel.addmusictovideo.provider.LocalImageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSelectViewModel_Factory implements Factory<ImageSelectViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPref> sharedPrefProvider;

  private final Provider<LocalImageProvider> localImageProvider;

  public ImageSelectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPref> sharedPrefProvider, Provider<LocalImageProvider> localImageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.localImageProvider = localImageProvider;
  }

  @Override
  public ImageSelectViewModel get() {
    // Every call resolves all three providers again and returns a new view model, with the
    // arguments in constructor order.
    return newInstance(savedStateHandleProvider.get(), sharedPrefProvider.get(), localImageProvider.get());
  }

  public static ImageSelectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SharedPref> sharedPrefProvider,
      Provider<LocalImageProvider> localImageProvider) {
    return new ImageSelectViewModel_Factory(savedStateHandleProvider, sharedPrefProvider, localImageProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the view model without providers.
   */
  public static ImageSelectViewModel newInstance(SavedStateHandle savedStateHandle,
      SharedPref sharedPref, LocalImageProvider localImageProvider) {
    return new ImageSelectViewModel(savedStateHandle, sharedPref, localImageProvider);
  }
}
