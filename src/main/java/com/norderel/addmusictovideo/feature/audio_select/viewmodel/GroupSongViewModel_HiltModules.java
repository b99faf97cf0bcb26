/*
 * Registers GroupSongViewModel through two Dagger modules: BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupSongViewModel_HiltModules {
  private GroupSongViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel")
    public abstract ViewModel binds(GroupSongViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the BindsModule map key; changing one without the other leaves the two
      // entries out of step.
      return "com.norderel.addmusictovideo.feature.audio_select.viewmodel.GroupSongViewModel";
    }
  }
}
