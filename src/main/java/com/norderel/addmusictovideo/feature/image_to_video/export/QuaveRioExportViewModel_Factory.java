/*
 * Dagger factory that builds a QuaveRioExportViewModel from a video rotate task and an image
 * sequence task. The constructor and create only store the two providers. get resolves both and
 * passes them to newInstance, which calls the constructor.
 */
package com.norderel.addmusictovideo.feature.image_to_video.export;

import app.ffmpeg.ImageSequenceTask;
import app.ffmpeg.VideoRotateTask;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh QuaveRioExportViewModel on every get(). The VideoRotateTask and
 * ImageSequenceTask are fetched from their providers each time, and nothing is kept.
 */
public final class QuaveRioExportViewModel_Factory implements Factory<QuaveRioExportViewModel> {
  private final Provider<VideoRotateTask> rotateTaskProvider;

  private final Provider<ImageSequenceTask> sequenceTaskProvider;

  public QuaveRioExportViewModel_Factory(
      Provider<VideoRotateTask> rotateTaskProvider,
      Provider<ImageSequenceTask> sequenceTaskProvider) {
    this.rotateTaskProvider = rotateTaskProvider;
    this.sequenceTaskProvider = sequenceTaskProvider;
  }

  @Override
  public QuaveRioExportViewModel get() {
    return newInstance(rotateTaskProvider.get(), sequenceTaskProvider.get());
  }

  public static QuaveRioExportViewModel_Factory create(
      Provider<VideoRotateTask> rotateTaskProvider,
      Provider<ImageSequenceTask> sequenceTaskProvider) {
    return new QuaveRioExportViewModel_Factory(rotateTaskProvider, sequenceTaskProvider);
  }

  /**
   * Lets a caller that already holds both tasks skip the providers; the arguments must stay in
   * constructor order, rotate task first and then sequence task.
   */
  public static QuaveRioExportViewModel newInstance(VideoRotateTask rotateTask,
      ImageSequenceTask sequenceTask) {
    return new QuaveRioExportViewModel(rotateTask, sequenceTask);
  }
}
