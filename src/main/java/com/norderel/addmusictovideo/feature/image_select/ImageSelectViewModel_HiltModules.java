/*
 * Registers ImageSelectViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a string-keyed ViewModel map, and KeyModule adds the same string to a key
 * set. The two strings must match exactly for the view model to be found by name.
 */
package com.norderel.addmusictovideo.feature.image_select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImageSelectViewModel_HiltModules {
  private ImageSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel")
    public abstract ViewModel binds(ImageSelectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.image_select.ImageSelectViewModel";
    }
  }
}
