/*
 * Registers QuaveRioExportViewModel with Hilt. BindsModule adds it to the string-keyed ViewModel
 * map, and KeyModule adds its class name to the string set that marks a view model as Hilt-built.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuaveRioExportViewModel_HiltModules {
  private QuaveRioExportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal QuaveRioExportViewModel's fully qualified name and KeyModule's
     * string, or the Hilt factory cannot find it.
     */
    @Binds
    @IntoMap
    @StringKey("com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel")
    public abstract ViewModel binds(QuaveRioExportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructor and static provide mean this module is never instantiated outside
     * the class; Dagger calls provide directly.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.norderel.addmusictovideo.feature.image_to_video.export.QuaveRioExportViewModel";
    }
  }
}
