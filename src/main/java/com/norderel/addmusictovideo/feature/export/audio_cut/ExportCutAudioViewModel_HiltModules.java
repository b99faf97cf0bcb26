/*
 * Registers ExportCutAudioViewModel with Hilt through two Dagger modules: one adds the view model
 * to a map keyed by its fully qualified class name, the other adds that name to a set of keys.
 */
package com.norderel.addmusictovideo.feature.export.audio_cut;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportCutAudioViewModel_HiltModules {
  private ExportCutAudioViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, since both refer to
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel")
    public abstract ViewModel binds(ExportCutAudioViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies only the class name, so building this set creates no view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.export.audio_cut.ExportCutAudioViewModel";
    }
  }
}
