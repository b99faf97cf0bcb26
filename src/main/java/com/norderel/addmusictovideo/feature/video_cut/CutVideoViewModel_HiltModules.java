/*
 * Registers CutVideoViewModel for Hilt's view-model lookup. BindsModule puts the model into a map
 * of ViewModel keyed by its fully qualified class name. KeyModule adds the same name to a set of
 * strings.
 */
package com.norderel.addmusictovideo.feature.video_cut;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CutVideoViewModel_HiltModules {
  /**
   * Private, so the class only groups the two nested modules and is never instantiated.
   */
  private CutVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by provide() below, so that the map entry and the
     * set entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.video_cut.CutVideoViewModel")
    public abstract ViewModel binds(CutVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.video_cut.CutVideoViewModel";
    }
  }
}
