/*
 * Dagger factory that builds an AudioFadeViewModel from a FadeAudioExecutor supplied through a
 * Provider. get() resolves the provider on each call and passes the executor to newInstance, which
 * runs the constructor, so every get() yields a new view model; create builds the factory itself.
 */
package com.norderel.addmusictovideo.feature.video_edit.ui.fade;

import com.norderel.addmusictovideo.ffmpeg.FadeAudioExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFadeViewModel_Factory implements Factory<AudioFadeViewModel> {
  private final Provider<FadeAudioExecutor> fadeAudioExecutorProvider;

  public AudioFadeViewModel_Factory(Provider<FadeAudioExecutor> fadeAudioExecutorProvider) {
    this.fadeAudioExecutorProvider = fadeAudioExecutorProvider;
  }

  @Override
  public AudioFadeViewModel get() {
    return newInstance(fadeAudioExecutorProvider.get());
  }

  public static AudioFadeViewModel_Factory create(
      Provider<FadeAudioExecutor> fadeAudioExecutorProvider) {
    return new AudioFadeViewModel_Factory(fadeAudioExecutorProvider);
  }

  public static AudioFadeViewModel newInstance(FadeAudioExecutor fadeAudioExecutor) {
    return new AudioFadeViewModel(fadeAudioExecutor);
  }
}
