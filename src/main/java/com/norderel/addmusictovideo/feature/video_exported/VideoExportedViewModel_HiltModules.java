/*
 * Registers VideoExportedViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule puts the view model into a map of ViewModel
 * bindings under that same name.
 */
package com.norderel.addmusictovideo.feature.video_exported;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoExportedViewModel_HiltModules {
  private VideoExportedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey in BindsModule so that the key set and
      // the binding map line up.
      return "com.norderel.addmusictovideo.feature.video_exported.VideoExportedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "com.norderel.addmusictovideo.feature.video_exported.VideoExportedViewModel")
    public abstract ViewModel binds(VideoExportedViewModel vm);
  }
}
