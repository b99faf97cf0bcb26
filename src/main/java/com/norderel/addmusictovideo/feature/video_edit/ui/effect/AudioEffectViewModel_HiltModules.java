/*
 * Registers AudioEffectViewModel for Hilt's view-model lookup. BindsModule places the model in a
 * map of ViewModel keyed by its fully qualified class name. KeyModule contributes the same name to
 * a set of strings.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.effect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioEffectViewModel_HiltModules {
  /**
   * Private, since the class only groups the nested modules.
   */
  private AudioEffectViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match the string returned by provide() below, so that the map entry and the set
     * entry refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectViewModel")
    public abstract ViewModel binds(AudioEffectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.video_edit.ui.effect.AudioEffectViewModel";
    }
  }
}
