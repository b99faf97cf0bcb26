/*
 * Registers MyMusicViewModel through two Dagger modules: BindsModule maps it as a ViewModel under
 * its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.norderel.addmusictovideo.feature.audio_select.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyMusicViewModel_HiltModules {
  private MyMusicViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel")
    public abstract ViewModel binds(MyMusicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the BindsModule map key; the two must be edited together to stay in step.
      return "com.norderel.addmusictovideo.feature.audio_select.viewmodel.MyMusicViewModel";
    }
  }
}
