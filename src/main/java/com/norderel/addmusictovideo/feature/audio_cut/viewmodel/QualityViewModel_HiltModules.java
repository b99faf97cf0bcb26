/*
 * Hilt modules that register QualityViewModel. BindsModule puts the view model into a ViewModel
 * map keyed by its class name, and KeyModule adds that same name to a key set. The two strings
 * must stay identical so the set and the map agree.
 */
package com.norderel.addmusictovideo.feature.audio_cut.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QualityViewModel_HiltModules {
  private QualityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel")
    public abstract ViewModel binds(QualityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.audio_cut.viewmodel.QualityViewModel";
    }
  }
}
