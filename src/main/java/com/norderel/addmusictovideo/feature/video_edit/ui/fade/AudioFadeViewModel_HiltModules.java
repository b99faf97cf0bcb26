/*
 * Registers AudioFadeViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel bindings under its fully qualified class name, and KeyModule adds
 * the same name to a set of keys.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioFadeViewModel_HiltModules {
  private AudioFadeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel")
    public abstract ViewModel binds(AudioFadeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the entries will not pair up.
      return "com.norderel.addmusictovideo.feature.video_edit.ui.fade.AudioFadeViewModel";
    }
  }
}
