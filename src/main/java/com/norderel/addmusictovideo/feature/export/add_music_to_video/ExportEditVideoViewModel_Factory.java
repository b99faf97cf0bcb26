/*
 * Builds ExportEditVideoViewModel instances for Dagger by holding one Provider per constructor
 * argument. create only wraps the eight providers and resolves none of them, so no dependency is
 * looked up until get() is called. Each get() then asks every provider for a value and hands the
 * eight results to newInstance, which calls the view model constructor in the same fixed order.
 * newInstance can also be called on its own with ready-made values, which skips the providers
 * entirely.
 */
package com.norderel.addmusictovideo.feature.export.add_music_to_video;

import androidx.lifecycle.SavedStateHandle;

import com.norderel.addmusictovideo.ffmpeg.AddAudioToVideoExecutor;
import com.norderel.addmusictovideo.ffmpeg.CutAudioExecutor;
import com.norderel.addmusictovideo.ffmpeg.FloatingItemToVideoExecutor;
import com.norderel.addmusictovideo.ffmpeg.MergeAudioExecutor;
import com.norderel.addmusictovideo.ffmpeg.MixFileExecutor;
import com.norderel.addmusictovideo.ffmpeg.ScaleFileExecutor;
import com.norderel.addmusictovideo.provider.LocalVideoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportEditVideoViewModel_Factory implements Factory<ExportEditVideoViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so resolution is deferred to
   * get and can be repeated for every view model built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CutAudioExecutor> cutAudioExecutorProvider;

  private final Provider<MergeAudioExecutor> mergeAudioExecutorProvider;

  private final Provider<ScaleFileExecutor> scaleFileExecutorProvider;

  private final Provider<MixFileExecutor> mixFileExecutorProvider;

  private final Provider<AddAudioToVideoExecutor> addAudioToVideoExecutorProvider;

  private final Provider<FloatingItemToVideoExecutor> floatingItemToVideoExecutorProvider;

  /**
   * Named without the Provider suffix used by its siblings, but it still holds a Provider of
   * LocalVideoProvider, not the video provider itself.
   */
  private final Provider<LocalVideoProvider> localVideoProvider;

  public ExportEditVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider,
      Provider<MergeAudioExecutor> mergeAudioExecutorProvider,
      Provider<ScaleFileExecutor> scaleFileExecutorProvider,
      Provider<MixFileExecutor> mixFileExecutorProvider,
      Provider<AddAudioToVideoExecutor> addAudioToVideoExecutorProvider,
      Provider<FloatingItemToVideoExecutor> floatingItemToVideoExecutorProvider,
      Provider<LocalVideoProvider> localVideoProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cutAudioExecutorProvider = cutAudioExecutorProvider;
    this.mergeAudioExecutorProvider = mergeAudioExecutorProvider;
    this.scaleFileExecutorProvider = scaleFileExecutorProvider;
    this.mixFileExecutorProvider = mixFileExecutorProvider;
    this.addAudioToVideoExecutorProvider = addAudioToVideoExecutorProvider;
    this.floatingItemToVideoExecutorProvider = floatingItemToVideoExecutorProvider;
    this.localVideoProvider = localVideoProvider;
  }

  @Override
  public ExportEditVideoViewModel get() {
    // All eight providers are resolved again on each call, so whether two view models share an
    // executor depends on how that executor is scoped in the component, not on this factory.
    return newInstance(savedStateHandleProvider.get(), cutAudioExecutorProvider.get(), mergeAudioExecutorProvider.get(), scaleFileExecutorProvider.get(), mixFileExecutorProvider.get(), addAudioToVideoExecutorProvider.get(), floatingItemToVideoExecutorProvider.get(), localVideoProvider.get());
  }

  /**
   * Only stores the providers; calling create has no side effects on the dependencies.
   */
  public static ExportEditVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CutAudioExecutor> cutAudioExecutorProvider,
      Provider<MergeAudioExecutor> mergeAudioExecutorProvider,
      Provider<ScaleFileExecutor> scaleFileExecutorProvider,
      Provider<MixFileExecutor> mixFileExecutorProvider,
      Provider<AddAudioToVideoExecutor> addAudioToVideoExecutorProvider,
      Provider<FloatingItemToVideoExecutor> floatingItemToVideoExecutorProvider,
      Provider<LocalVideoProvider> localVideoProvider) {
    return new ExportEditVideoViewModel_Factory(savedStateHandleProvider, cutAudioExecutorProvider, mergeAudioExecutorProvider, scaleFileExecutorProvider, mixFileExecutorProvider, addAudioToVideoExecutorProvider, floatingItemToVideoExecutorProvider, localVideoProvider);
  }

  /**
   * Argument order and types mirror the ExportEditVideoViewModel constructor, so adding, removing
   * or reordering a dependency there means changing this method, get, create and the constructor
   * together.
   */
  public static ExportEditVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      CutAudioExecutor cutAudioExecutor, MergeAudioExecutor mergeAudioExecutor,
      ScaleFileExecutor scaleFileExecutor, MixFileExecutor mixFileExecutor,
      AddAudioToVideoExecutor addAudioToVideoExecutor,
      FloatingItemToVideoExecutor floatingItemToVideoExecutor,
      LocalVideoProvider localVideoProvider) {
    return new ExportEditVideoViewModel(savedStateHandle, cutAudioExecutor, mergeAudioExecutor, scaleFileExecutor, mixFileExecutor, addAudioToVideoExecutor, floatingItemToVideoExecutor, localVideoProvider);
  }
}
