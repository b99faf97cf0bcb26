/*
 * Registers EditVideoViewModel with Hilt through two Dagger modules. BindsModule places it in a
 * map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds the same
 * name to a set of keys.
 */
package com.norderel.addmusictovideo.feature.video_edit.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditVideoViewModel_HiltModules {
  private EditVideoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel")
    public abstract ViewModel binds(EditVideoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so the set entry and map entry match.
      return "com.norderel.addmusictovideo.feature.video_edit.viewmodel.EditVideoViewModel";
    }
  }
}
