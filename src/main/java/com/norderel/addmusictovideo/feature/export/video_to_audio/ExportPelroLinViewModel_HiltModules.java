/*
 * Makes ExportPelroLinViewModel known to Hilt: BindsModule puts it in the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to the string set.
 */
package com.norderel.addmusictovideo.feature.export.video_to_audio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExportPelroLinViewModel_HiltModules {
  private ExportPelroLinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel")
    public abstract ViewModel binds(ExportPelroLinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Hilt matches the set entry against the map key by this text, so it must equal the
      // StringKey above exactly.
      return "com.norderel.addmusictovideo.feature.export.video_to_audio.ExportPelroLinViewModel";
    }
  }
}
