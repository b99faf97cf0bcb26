/*
 * Registers ExportMergeAudioViewModel with the dependency graph under its fully qualified class
 * name, through two modules that must use the same key string.
 */
package com.norderel.addmusictovideo.feature.export.audio_merge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportMergeAudioViewModel_HiltModules {
  private ExportMergeAudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the ViewModel to a String-keyed map of ViewModel bindings, so it can be looked up by
     * that class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel")
    public abstract ViewModel binds(ExportMergeAudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.export.audio_merge.ExportMergeAudioViewModel";
    }
  }
}
