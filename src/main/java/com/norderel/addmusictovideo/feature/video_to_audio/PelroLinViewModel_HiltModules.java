/*
 * Registers PelroLinViewModel with Hilt's view model lookup. KeyModule adds the class name to a
 * string set, and BindsModule maps the same name to the instance as a ViewModel. Both strings must
 * stay identical, since the set entry and the map key name the same view model.
 */
package com.norderel.addmusictovideo.feature.video_to_audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PelroLinViewModel_HiltModules {
  private PelroLinViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.video_to_audio.PelroLinViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.video_to_audio.PelroLinViewModel")
    public abstract ViewModel binds(PelroLinViewModel vm);
  }
}
