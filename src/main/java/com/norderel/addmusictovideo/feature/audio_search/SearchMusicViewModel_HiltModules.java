/*
 * Registers SearchMusicViewModel with Hilt through two modules: one binds it into a ViewModel map,
 * the other adds its key to a string set.
 */
package com.norderel.addmusictovideo.feature.audio_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchMusicViewModel_HiltModules {
  private SearchMusicViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("rawtypes")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule provides are the same class name; changing one alone
     * leaves them mismatched.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel")
    public abstract ViewModel binds(SearchMusicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.audio_search.SearchMusicViewModel";
    }
  }
}
