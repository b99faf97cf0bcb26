/*
 * Registers SelectMusicViewModel through two Dagger modules: BindsModule adds it to a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule puts that same name
 * into a set of strings.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectMusicViewModel_HiltModules {
  private SelectMusicViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel")
    public abstract ViewModel binds(SelectMusicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the BindsModule map key; renaming the class means updating both strings
      // together.
      return "com.norderel.addmusictovideo.feature.audio_select.viewmodel.SelectMusicViewModel";
    }
  }
}
