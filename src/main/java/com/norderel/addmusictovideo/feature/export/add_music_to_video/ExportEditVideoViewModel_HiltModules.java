/*
 * Registers ExportEditVideoViewModel with Hilt through two Dagger modules: one puts the view model
 * into a map keyed by its fully qualified class name, the other adds that same name to a set of
 * keys.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportEditVideoViewModel_HiltModules {
  private ExportEditVideoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string returned by KeyModule.provide, since both name the
     * same view model and the map entry and set entry are meant to match.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel")
    public abstract ViewModel binds(ExportEditVideoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the name, not an instance, so no view model is built when this set is
     * assembled.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.export.add_music_to_video.ExportEditVideoViewModel";
    }
  }
}
