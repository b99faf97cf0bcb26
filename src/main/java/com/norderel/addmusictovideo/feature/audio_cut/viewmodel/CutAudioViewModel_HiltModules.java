/*
 * Hilt modules that register CutAudioViewModel. BindsModule puts the view model into a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a set of keys. The two strings
 * must stay identical so the key set and the map agree.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CutAudioViewModel_HiltModules {
  private CutAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel")
    public abstract ViewModel binds(CutAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.audio_cut.viewmodel.CutAudioViewModel";
    }
  }
}
