package com.norderel.addmusictovideo.feature.export.video_to_audio;

import app.ffmpeg.AudioFadeTask;
import app.ffmpeg.VideoCopyTask;
import app.localaudio.LocalAudioProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view model from three providers; the argument order must match the view model
 * constructor exactly.
 */
public final class ExportPelroLinViewModel_Factory implements Factory<ExportPelroLinViewModel> {
  private final Provider<VideoCopyTask> videoCopyTaskProvider;

  private final Provider<AudioFadeTask> audioFadeTaskProvider;

  private final Provider<LocalAudioProvider> localAudioProvider;

  public ExportPelroLinViewModel_Factory(Provider<VideoCopyTask> videoCopyTaskProvider,
      Provider<AudioFadeTask> audioFadeTaskProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    this.videoCopyTaskProvider = videoCopyTaskProvider;
    this.audioFadeTaskProvider = audioFadeTaskProvider;
    this.localAudioProvider = localAudioProvider;
  }

  /**
   * Every call resolves all three providers and returns a new view model, so caching is left to the
   * ViewModelStore.
   */
  @Override
  public ExportPelroLinViewModel get() {
    return newInstance(videoCopyTaskProvider.get(), audioFadeTaskProvider.get(), localAudioProvider.get());
  }

  public static ExportPelroLinViewModel_Factory create(
      Provider<VideoCopyTask> videoCopyTaskProvider,
      Provider<AudioFadeTask> audioFadeTaskProvider,
      Provider<LocalAudioProvider> localAudioProvider) {
    return new ExportPelroLinViewModel_Factory(videoCopyTaskProvider, audioFadeTaskProvider, localAudioProvider);
  }

  /**
   * Creates the view model from ready instances, so callers can skip the providers.
   */
  public static ExportPelroLinViewModel newInstance(VideoCopyTask videoCopyTask,
      AudioFadeTask audioFadeTask, LocalAudioProvider localAudioProvider) {
    return new ExportPelroLinViewModel(videoCopyTask, audioFadeTask, localAudioProvider);
  }
}
