/*
 * Registers DownloadedViewModel with Hilt in two Dagger modules. KeyModule adds the class's fully
 * qualified name to a string set. BindsModule maps that same name to the view model inside a
 * ViewModel map.
 */
package com.norderel.addmusictovideo.feature.audio_select.music_downloaded;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadedViewModel_HiltModules {
  private DownloadedViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide are the same class name, which ties
     * the two bindings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_select.music_downloaded.DownloadedViewModel")
    public abstract ViewModel binds(DownloadedViewModel vm);
  }
}
