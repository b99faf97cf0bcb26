/*
 * Registers AudioCreationViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * injected instance into a map keyed by the class's fully qualified name, and KeyModule adds that
 * same name to a set of strings. Both modules use the same string literal, which pairs the set
 * entry with the map key.
 */
package com.norderel.addmusictovideo.feature.my_creation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioCreationViewModel_HiltModules {
  /**
   * The private constructor stops anyone creating the outer class, which only groups the two
   * nested modules.
   */
  private AudioCreationViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel")
    public abstract ViewModel binds(AudioCreationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds above character for character.
      return "com.norderel.addmusictovideo.feature.my_creation.viewmodel.AudioCreationViewModel";
    }
  }
}
