/*
 * Hilt modules that register ExportedAudioViewModel. BindsModule puts the view model into a
 * ViewModel map keyed by its class name, and KeyModule contributes that same name to a key set.
 * The two strings must stay identical so that the view model can be found by its key.
 */
package com.norderel.addmusictovideo.feature.audio_exported;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportedAudioViewModel_HiltModules {
  private ExportedAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel")
    public abstract ViewModel binds(ExportedAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.audio_exported.ExportedAudioViewModel";
    }
  }
}
